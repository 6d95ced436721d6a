/*
 * Switches the search field between a read-only resting state and an editable state as focus
 * changes, refreshing the end icon first.
 */
package app.inputs

import android.view.View
import ru.teldevex.petshop.core_ui.input_views.SearchInputView
import app.view.binding2.EditTextBinding
import app.ui.view.hideKeyboard

internal class SearchFocusListener(private val searchInput: SearchInputView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        searchInput.updateEndIconVisibility()

        val binding: EditTextBinding = searchInput.binding
        with(binding) {
            if (!hasFocus) {
                // Collapses the selection to the start so no highlighted range remains after focus
                // leaves.
                editText.setSelection(NO_TEXT, NO_TEXT)

                editText.hideKeyboard()
                // Without a key listener the field takes no typed input until focus returns and
                // the input view's listener is put back.
                editText.keyListener = null
                editText.hint = searchInput.hintText
            } else {
                // Moves the cursor to the end once the field has focus
                editText.post { editText.setSelection(editText.length()) }

                editText.keyListener = searchInput.keyListener
                editText.hint = null
            }
        }
    }

    private companion object {

        private const val NO_TEXT = 0
    }
}
