/*
 * Lays out the entrance, floor and intercom inputs in one full-width row, each reporting edits
 * through its own callback. The caller holds all three values and must pass updated strings back
 * for the fields to change.
 */
package address.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.textfield.PetshopTextField
import app.theme.LocalDimensions

@Composable
fun EntranceFields(
	entrance: String,
	floor: String,
	intercom: String,
	onEntranceValueChange: (String) -> Unit,
	onFloorValueChange: (String) -> Unit,
	onIntercomValueChange: (String) -> Unit
) {
	val dnx = LocalDimensions.current

	Row(
		modifier = Modifier.fillMaxWidth().padding(horizontal = dnx.sizeDp16),
		horizontalArrangement = Arrangement.spacedBy(dnx.fieldSpacing),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Equal weights split the width left after the two gaps into thirds. With 300 of width and
		// a spacing of 12, each field gets (300 − 24) / 3 = 92.
		PetshopTextField(
			value = entrance,
			onValueChange = onEntranceValueChange,
			modifier = Modifier.weight(1f),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
			label = SlotIcons.iconOne
		)
		PetshopTextField(
			value = floor,
			onValueChange = onFloorValueChange,
			modifier = Modifier.weight(1f),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
			label = SlotIcons.iconTwo
		)
		PetshopTextField(
			value = intercom,
			onValueChange = onIntercomValueChange,
			modifier = Modifier.weight(1f),
			keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
			label = SlotIcons.iconThree
		)
	}
}
