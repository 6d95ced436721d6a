package app.callback

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.login5.LoginEvent
import codeconfirmation.CodeConfirmationBottomSheet
import codeconfirmation.CodeConfirmationEvent
import app.ui.binding.CodeConfirmationBinding
import app.ui.view.clearFocus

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
                onClick(LoginEvent.TextButtonClick)
            }
            else -> {
                CodeConfirmationBottomSheet.Companion
                // Any other type expects owner to be the bottom sheet and target its binding.
                val fragment = owner as CodeConfirmationBottomSheet
                fragment.viewModel.onEvent(CodeConfirmationEvent.CancelDialog)
                val binding = target as CodeConfirmationBinding
                val codeField = binding.codeConfirmationInput
                // Clearing the text before updating the hint lets the hint reflect an empty field
                // with its current focus.
                codeField.binding.editText.setText("")
                codeField.updateHint(codeField.hasFocus())
                val codeFieldView = binding.codeConfirmationInput
                clearFocus(codeFieldView)
            }
        }
    }
}
