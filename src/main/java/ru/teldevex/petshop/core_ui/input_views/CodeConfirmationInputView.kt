/*
 * Text input for a fixed-length code: the length comes from an XML attribute and caps what can be
 * typed, and once the text reaches it the onFilled callback receives the whole code.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import ru.teldevex.petshop.core_ui.R

/**
 * View for entering code.
 */
class CodeConfirmationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : TextInputView(context, attrs) {

    val maxLength: Int?
    var onFilled: ((String) -> Unit)? = null

    init {
        // Without the code_length attribute maxLength stays null, no length filter is set and
        // onFilled never fires.
        maxLength = context.obtainStyledAttributes(attrs, R.styleable.as_CodeConfirmationInputView)
            .let { array ->
                array.getInteger(R.styleable.as_CodeConfirmationInputView_code_length, -1)
                    .takeIf { it != -1 }
                    .also {
                        it?.let {
                            binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
                        }
                        array.recycle()
                    }
            }
    }

    override fun afterTextChanged(s: Editable?) {
        maxLength?.let {
            // Fires on every change that leaves the length at or above the limit; with length 4
            // that is after the fourth digit, and again on any later edit that keeps four
            // characters.
            if (s != null && s.length >= it) onFilled?.invoke(s.toString())
        }
    }

    fun setOnFilledListener(action: (String) -> Unit) {
        onFilled = action
    }
}
