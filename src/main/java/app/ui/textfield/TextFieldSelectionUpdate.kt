/*
 * Writes value into valueState only when its selection or its composition differs from the stored
 * one. If both already match, the state is left untouched.
 */
package app.ui.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldSelectionUpdate(
    val value: TextFieldValue,
    val valueState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        if (this.value.selection == this.valueState.value.selection) {
            if (this.value.composition != this.valueState.value.composition) {
                this.valueState.value = this.value
            }
        } else {
            this.valueState.value = this.value
        }
    }
}
