package app.tooltip

import ru.teldevex.petshop.core_ui.input_views.PhoneInputView
import ru.teldevex.petshop.core_ui.input_views.TextInputView

/**
 * Icon press handler of the input views, chosen by kind: 4 puts a phone field back to its "+7"
 * prefix.
 */
class InputIconAction(private val kind: Int, private val view: TextInputView) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (view as PhoneInputView).resetPrefix()
        }
    }
}
