/*
 * Keyboard action for the email field's Done key: it hides the soft keyboard and drops focus from
 * the form.
 */
package petshop.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // A null controller only skips hiding; focus is still cleared.
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}
