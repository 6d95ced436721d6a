package views

import ru.teldevex.petshop.core_ui.input_views.TextInputView

/** Clears the typed text (declared nowhere; the code confirmation clears its code input with it). */
fun TextInputView.resetInput() {
    binding.editText.setText("")
}
