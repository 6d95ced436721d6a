package app.inputs

import ru.teldevex.petshop.core_ui.input_views.TextInputView

/**
 * Icon press handler of the input views, chosen by kind: 5 clears the field of a count input
 * (its text watcher then puts back "0" and reports the count).
 */
class TimeClickHandler(private val kind: Int, private val view: TextInputView) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> view.binding.editText.setText("")
        }
    }
}
