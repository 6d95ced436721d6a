/*
 * Handles the keyboard's search key for the bottom sheet's search field by hiding the keyboard;
 * other editor actions fall through to default handling.
 */
package app.teltevel.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.view.hideKeyboard as dismissKeyboard

class SearchEditorActionListener(private val owner: TelteVelBottomSheet) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when {
            actionId == EditorInfo.IME_ACTION_SEARCH -> {
                owner.binding.searchEditText.dismissKeyboard()
                // Returning true consumes the search action.
                true
            }
            else -> {
                false
            }
        }
    }
}
