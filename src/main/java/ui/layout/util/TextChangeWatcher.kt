/*
 * TextWatcher that hands each finished edit to a callback but ignores edits made while that
 * callback runs. This way a callback that changes the text doesn't re-enter itself.
 */
package ui.layout.util

import android.text.Editable
import android.text.TextWatcher
import app.inputs.TextChangedIconListener

internal class TextChangeWatcher(callback: TextChangedIconListener) : TextWatcher {
    private var selfChange: Boolean = false
    private val callback: (Editable) -> Unit = callback

    override fun afterTextChanged(s: Editable) {
        // selfChange is true only during the callback, so a nested afterTextChanged caused by the
        // callback's own edit does nothing.
        if (!selfChange) {
            this.selfChange = true
            this.callback(s)
            this.selfChange = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
