/*
 * Renders an editable, full-width apartment field that passes each change to onValueChange, with a
 * trailing icon button that calls onCrossIconClick.
 */
package address.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import app.cart.ui2.PetshopIconButton
import app.components.ClickBehavior
import app.ui.textfield.PetshopTextField
import app.theme.LocalDimensions

@Composable
fun ApartmentField(
	apartment: String,
	onValueChange: (String) -> Unit,
	onCrossIconClick: () -> Unit
) {
	val dnx = LocalDimensions.current

	PetshopTextField(
		value = apartment,
		onValueChange = onValueChange,
		modifier = Modifier.padding(horizontal = dnx.sizeDp16).fillMaxWidth(),
		clickBehavior = ClickBehavior.Focusable,
		trailingIcon = {
			PetshopIconButton(onClick = onCrossIconClick, content = { Box(content = IconButtonSlots.iconButtonIconSlot) })
		},
		label = IconButtonSlots.iconButtonLabelSlot
	)
}
