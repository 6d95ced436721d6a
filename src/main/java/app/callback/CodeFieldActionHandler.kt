package app.callback

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.login5.LoginEvent
// P18 pending codeconfirmation (in since s11, but CodeConfirmationEvent.CancelDialog, the view model's onEvent, CodeConfirmationBinding.codeConfirmationInput and app.ui.view.clearFocus are declared nowhere; the build calls only kind 0): import codeconfirmation.CodeConfirmationBottomSheet
// P18 pending codeconfirmation: import codeconfirmation.CodeConfirmationEvent
// P18 pending codeconfirmation: import app.ui.binding.CodeConfirmationBinding
// P18 pending codeconfirmation: import app.ui.view.clearFocus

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
                // P18 pending codeconfirmation: CodeConfirmationBottomSheet.Companion
                // Any other type expects owner to be the bottom sheet and target its binding.
                // P18 pending codeconfirmation: val fragment = owner as CodeConfirmationBottomSheet
                // P18 pending codeconfirmation: fragment.viewModel.onEvent(CodeConfirmationEvent.CancelDialog)
                // P18 pending codeconfirmation: val binding = target as CodeConfirmationBinding
                // P18 pending codeconfirmation: val codeField = binding.codeConfirmationInput
                // Clearing the text before updating the hint lets the hint reflect an empty field
                // with its current focus.
                // P18 pending codeconfirmation: codeField.binding.editText.setText("")
                // P18 pending codeconfirmation: codeField.updateHint(codeField.hasFocus())
                // P18 pending codeconfirmation: val codeFieldView = binding.codeConfirmationInput
                // P18 pending codeconfirmation: clearFocus(codeFieldView)
            }
        }
    }
}
