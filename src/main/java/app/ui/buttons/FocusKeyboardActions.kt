/*
 * Keyboard action handler that moves focus down one field when the action fires.
 */
package app.ui.buttons

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class FocusKeyboardActions(private val focusManager: FocusManager, val mode: Int) : ((KeyboardActionScope) -> Unit) {
    override fun invoke(scope: KeyboardActionScope) {
        // Both branches move focus down, so mode does not change the result.
        when (mode) {
            0 -> this.focusManager.moveFocus(FocusDirection.Down)
            else -> this.focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
