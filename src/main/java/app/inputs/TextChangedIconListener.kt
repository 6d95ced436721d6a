/*
 * Shows the input's icon only while it has focus and its text is longer than minLength; for
 * example, minLength 0 needs one character.
 */
package app.inputs

import android.text.Editable
import ru.teldevex.petshop.core_ui.input_views.TextInputView

internal class TextChangedIconListener(
    private val input: TextInputView,
    private val minLength: Int,
) : (Editable) -> Unit {

    override fun invoke(text: Editable) {
        input.iconVisibility = text.length > minLength && input.hasFocus()
    }
}
