package app.callback

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.login5.LoginEvent
// left out (codeconfirmation: CodeConfirmationEvent.CancelDialog, the view model's onEvent, CodeConfirmationBinding.codeConfirmationInput and app.ui.view.clearFocus are declared nowhere; the build calls only kind 0): import codeconfirmation.CodeConfirmationBottomSheet
// left out: import codeconfirmation.CodeConfirmationEvent
// left out: import app.ui.binding.CodeConfirmationBinding
// left out: import app.ui.view.clearFocus

/**
 * owner and target are typed Any? and cast per type, so a mismatched type fails at runtime with
 * ClassCastException.
 */
internal class CodeFieldActionHandler(private val owner: Any?, private val type: Int, private val target: Any?) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            0 -> {
                // Type 0 expects owner to be the keyboard controller, possibly null, and target a
                // LoginEvent handler.
                val keyboardController = owner as SoftwareKeyboardController?
                keyboardController?.hide()
                val onClick = target as (LoginEvent) -> Unit
                onClick(LoginEvent.OnLoginClick)
            }
            else -> {
                // left out: CodeConfirmationBottomSheet.Companion
                // Any other type expects owner to be the bottom sheet and target its binding.
                // left out: val fragment = owner as CodeConfirmationBottomSheet
                // left out: fragment.viewModel.onEvent(CodeConfirmationEvent.CancelDialog)
                // left out: val binding = target as CodeConfirmationBinding
                // left out: val codeField = binding.codeConfirmationInput
                // Clearing the text before updating the hint lets the hint reflect an empty field
                // with its current focus.
                // left out: codeField.binding.editText.setText("")
                // left out: codeField.updateHint(codeField.hasFocus())
                // left out: val codeFieldView = binding.codeConfirmationInput
                // left out: clearFocus(codeFieldView)
            }
        }
    }
}
