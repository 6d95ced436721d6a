/*
 * Shows the city as a read-only, full-width field that reports taps via onClick, with the location
 * icon at its end and a city label.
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
fun CityField(
	city: String,
	onClick: () -> Unit
) {
	val dnx = LocalDimensions.current

	PetshopTextField(
		value = city,
		onValueChange = { /* Read-only */ },
		modifier = Modifier.padding(horizontal = dnx.sizeDp16).fillMaxWidth(),
		readOnly = true,
		onClick = onClick,
		clickBehavior = ClickBehavior.Always,
		trailingIcon = TrailingSlots.trailingIconSlot,
		label = TrailingSlots.trailingTextSlot
	)
}
