/*
 * Handles the email field's keyboard action by hiding the soft keyboard, if there is one, and then
 * sending LoginEvent.OnButtonClick to the screen's callback.
 */
package app.callback

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.login5.LoginEvent

internal class KeyboardActionsHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val onDone: (LoginEvent) -> Unit,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        onDone(LoginEvent.OnButtonClick)
    }
}
