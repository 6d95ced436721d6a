/*
 * Shows the address as a read-only, full-width field that reports taps through onClick instead of
 * accepting typed text.
 */
package address.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ClickBehavior
import app.ui.textfield.PetshopTextField
import app.theme.LocalDimensions

@Composable
fun AddressField(
	address: String,
	onClick: () -> Unit
) {
	val dnx = LocalDimensions.current

	PetshopTextField(
		value = address,
		onValueChange = { /* Read-only */ },
		modifier = Modifier.padding(horizontal = dnx.sizeDp16).fillMaxWidth(),
		readOnly = true,
		onClick = onClick,
		clickBehavior = ClickBehavior.Always,
		trailingIcon = LeadingIcons.leadingIconSlot,
		label = LeadingIcons.leadingTextSlot
	)
}
