/*
 * A labelled text input: it inflates an InputBinding layout into itself, takes its label from the
 * hintText styled attribute, and lets callers set the inner EditText through inputText. Reading
 * inputText returns the last value assigned, not what the user has since typed into editText.
 */
package ru.teldevex.petshop.core_ui.input_views.range

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding2.InputBinding
import ru.teldevex.petshop.core_ui.R

class StartHintInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding = InputBinding.inflate(LayoutInflater.from(context), this)

    var inputText: String = ""
        set(value) {
            setText(value)
            field = value
        }
    val editText: EditText
        get() = binding.editText

    init {
        // The typed array is recycled once the label has been read; a missing hintText attribute
        // gives a null label.
        context.obtainStyledAttributes(attrs, R.styleable.start_hint_input_view).apply {
            binding.textView.text = getString(R.styleable.start_hint_input_view_hintText)
            recycle()
        }
    }

    private fun setText(text: String) {
        editText.apply {
            setText(text)
            // Puts the cursor after the last character; a null text gives position 0.
            setSelection(editText.text?.length ?: 0)
        }
    }
}
