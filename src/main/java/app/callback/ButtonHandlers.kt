package app.callback

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.login5.LoginEvent

// The restore form's click handlers BrariLioScreenContent names (declared nowhere; written from it, in the
// form of KeyboardActionsHandler): each hides the keyboard before it sends its event.

/** The gradient button: asks for the code, as the keyboard's done does. */
internal class GradientButtonHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val action: (LoginEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        action(LoginEvent.OnButtonClick)
    }
}

/** The secondary (help) button, shown while the help button is visible. */
internal class SecondaryButtonHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val action: (LoginEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        action(LoginEvent.OnHelpClick)
    }
}

/** The field's trailing icon; type 0 (the only one the build uses) clears the field. */
internal class ActionInvoker(private val type: Int, private val action: (LoginEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        action(LoginEvent.OnFieldIconClick)
    }
}
