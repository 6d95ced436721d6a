package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.teldevex.petshop.core_ui.R
import utils.KeyboardUtils

/**
 * Promo code field of the order form with its apply/cancel button (written: declared nowhere; only
 * the members its callers use). The button reports the typed code with the current state.
 */
class PromocodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val inputLayout = TextInputLayout(context)
    private val editText = TextInputEditText(context)
    private val button = TextView(context)
    private val progress = ProgressBar(context)
    private var inputState = InputState.APPLY

    init {
        gravity = Gravity.CENTER_VERTICAL
        editText.setSingleLine()
        editText.hint = context.getString(R.string.promo_code_hint)
        inputLayout.addView(editText)
        addView(inputLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        addView(progress)
        progress.isVisible = false
        setInputState(InputState.APPLY)
    }

    fun setPromoCode(code: String) = editText.setText(code)

    /**
     * APPLY: a code can be typed and applied; CANCEL: the applied code is shown and can be cancelled.
     */
    fun setInputState(state: InputState) {
        inputState = state
        editText.isEnabled = state == InputState.APPLY
        button.setText(if (state == InputState.APPLY) R.string.promo_code_apply else R.string.promo_code_cancel)
    }

    fun setIsLoading(isLoading: Boolean) {
        progress.isVisible = isLoading
        button.isVisible = !isLoading
    }

    fun showError() {
        inputLayout.error = context.getString(R.string.promo_code_error)
    }

    fun clearError() {
        inputLayout.error = null
    }

    fun setButtonClickListener(action: (promoCode: String?, state: InputState) -> Unit) {
        button.setOnClickListener {
            action(editText.text?.toString(), inputState)
            KeyboardUtils.hideKeyboard(this)
            editText.clearFocus()
        }
    }

    enum class InputState { APPLY, CANCEL }
}
