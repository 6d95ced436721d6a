/*
 * Renders a full-width comment field that forwards every edit to onValueChange.
 */
package address.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.PetshopTextField
import app.theme.LocalDimensions

@Composable
fun CommentField(
	comment: String,
	onValueChange: (String) -> Unit
) {
	val dnx = LocalDimensions.current

	PetshopTextField(
		value = comment,
		onValueChange = onValueChange,
		modifier = Modifier.padding(horizontal = dnx.sizeDp16).fillMaxWidth(),
		singleLine = false,
		label = CommentSlots.commentLabelSlot
	)
}
