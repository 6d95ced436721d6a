/*
 * Edits a cart quantity and corrects the text as it changes: values above availableCount are
 * clamped and a leading zero is replaced. Every change reports whether the count has reached the
 * limit, and setText(String) suppresses the correction for programmatic writes.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import input.notifyChanged
import viewutils.EditorActionListener

/**
 * Специальный [EditText] который следит за вводом
 */
class CartCountEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs, 0), TextWatcher {

    /**
     * Receives true when the count is at or above availableCount, and is called even while
     * correction is suppressed.
     */
    var onShowNoMoreAvailableAction: ((Boolean) -> Unit)? = null
    private var textWatchEnabled = true
    val textValue: String get() = text.toString()
    /**
     * Empty text counts as 0; text that does not fit in an Int counts as Int.MAX_VALUE.
     */
    private val editCountValue: Int get() = if (textValue.isNotEmpty()) textValue.toIntOrNull() ?: Int.MAX_VALUE else 0
    var availableCount: Int = Int.MAX_VALUE
    var emptyCountInCartValue: Int = 0

    public override fun onTextChanged(inputText: CharSequence, start: Int, before: Int, count: Int) {
        editCountValue.let{
            onShowNoMoreAvailableAction?.invoke(it >= availableCount)
            if (!textWatchEnabled) {
                return
            }
            val textToShow = when {
                // With availableCount 5, typing 12 gives "5". The default Int.MAX_VALUE never
                // clamps.
                it > availableCount -> availableCount.toString()
                // Empty text and text without a leading zero are kept as typed.
                inputText.firstOrNull() != '0' -> return
                // With a leading zero, "0" becomes "1" when this value is 1. Otherwise the parsed
                // value drops the zeros, so "03" becomes "3".
                emptyCountInCartValue != 0 -> emptyCountInCartValue.toString()
                else -> it.toString()
            }
            setText(textToShow)
        }
    }

    fun setText(text: String) {
        // Turns correction off so the write below does not get rewritten again by onTextChanged.
        // The cursor is then moved to the end.
        textWatchEnabled = false
        setText(text as CharSequence)
        setSelection(textValue.length)
        textWatchEnabled = true
    }

    fun setOnDoneListener(action: (Int) -> Unit) {
        val onDone: (String) -> Unit = {
            if (textValue.isNotEmpty()) {
                editCountValue.let { action(it) }
            }
            notifyChanged()
        }
        setOnEditorActionListener(EditorActionListener(onDone, this))
    }

    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
}
