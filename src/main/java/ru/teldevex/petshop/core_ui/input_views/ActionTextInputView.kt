/*
 * Extends the shared text input with an optional keyboard action and a multi-line mode, both read
 * once from XML attributes during construction. A chosen action sets the editor's IME option and
 * installs an ActionEditorListener built from that option and this view. The view also exposes an
 * onEditorAction callback, set through setOnEditorActionListener.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import app.inputs.ActionEditorListener
import ru.teldevex.petshop.core_ui.R

/**
 * View for text inputting.
 */
class ActionTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : TextInputView(context, attrs) {

    val actionType: ImeAction?
    var onEditorAction: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.as_TextField, DEFAULT_STYLE, 0)

        // The attribute holds an enum ordinal: -1 (unset) or an out-of-range index gives null, so
        // 1 maps to DONE and 5 to no action.
        actionType = typedArray.getInt(R.styleable.as_TextField_action_type, -1)
            .takeIf { it != -1 }
            ?.let { ImeAction.values().getOrNull(it) }
        if (typedArray.getBoolean(R.styleable.as_TextField_multiline, false)) {
            with(binding.editText) {
                // This replaces any earlier input type with the text class and the multi-line flag.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                // Unlimited lines with horizontal scrolling off let the text wrap and grow
                // downward instead of scrolling sideways on one line.
                maxLines = Int.MAX_VALUE
                setHorizontallyScrolling(false)
            }
        }
        actionType?.let {
            binding.editText.apply {
                imeOptions = it.imeOptions
                setOnEditorActionListener(ActionEditorListener(it.imeOptions, this@ActionTextInputView))
            }
        }
        typedArray.recycle()
    }

    fun setActionType(type: ImeAction) =
        binding.editText.run {
            imeOptions = type.imeOptions
        }

    fun setOnEditorActionListener(onEditorAction: () -> Unit) {
        this.onEditorAction = onEditorAction
    }

    enum class ImeAction(val imeOptions: Int) {
        NEXT(EditorInfo.IME_ACTION_NEXT),
        DONE(EditorInfo.IME_ACTION_DONE),
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
