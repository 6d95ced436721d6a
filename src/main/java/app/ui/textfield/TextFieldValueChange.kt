/*
 * Always stores the incoming TextFieldValue, which keeps selection and composition current, and
 * records its text. onValueChange fires only when that text differs from the last recorded text.
 * For example, moving the cursor changes only the selection, so the callback is not called.
 */
package app.ui.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldValueChange(
    val textFieldValueState: MutableState<TextFieldValue>,
    val lastTextValue: MutableState<String>,
    val onValueChange: (String) -> Unit,
) : (TextFieldValue) -> Unit {
    override fun invoke(newTextFieldValueState: TextFieldValue) {
        this.textFieldValueState.value = newTextFieldValueState
        val previousText = this.lastTextValue.value
        val annotatedString = newTextFieldValueState.annotatedString
        val textChanged = previousText != annotatedString.text
        val text = annotatedString.text
        this.lastTextValue.value = text
        if (textChanged) {
            this.onValueChange.invoke(text)
        }
    }
}
