/*
 * Numeric input holding a count shown as digits. Every edit is normalised (empty becomes 0, a
 * leading zero is dropped), parsed into _inputCount and reported through onCountChanged. setCount
 * writes a value without reporting it. The icon is shown only for a non-zero count.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import app.inputs.TimeClickHandler

/**
 * View for entering count.
 */
class CountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : TextInputView(context, attrs) {

    var onCountChanged: ((Int) -> Unit)? = null
    var inputCount: Int
        get() {
            return _inputCount
        }
        set(value) {
            _inputCount = value
        }

    private var _inputCount: Int = 0

    init {
        setInputText(_inputCount.toString(), isDefaultTextEnabled = false)
        // The initial text is "0", so index 1 puts the caret after it.
        binding.editText.setSelection(1)
        inputType = InputType.TYPE_CLASS_NUMBER.also { binding.editText.inputType = it }
        initIcon(TimeClickHandler(5, this), this)
    }

    override fun setEditingEnabled(isEditingEnabled: Boolean) {
        super.setEditingEnabled(isEditingEnabled)
        with(binding.editText) {
            when {
                // An editable field starts blank instead of showing 0, and a locked field that was
                // left blank shows 0 again.
                isEditingEnabled && text.toString() == "0" -> setText("")
                !isEditingEnabled && text.isEmpty() -> setText("0")
            }
            iconVisibility = isEditingEnabled && text.isNotEmpty() && text.toString() != "0"
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The watcher is detached while the text is rewritten below, so those rewrites do not
        // re-enter this method.
        binding.editText.removeTextChangedListener(this)
        val text: String = s?.toString()?.takeIf { it.isNotEmpty() }
            .also {
                if (it == null) setInputText(text = 0.toString(), isDefaultTextEnabled = false)
            } ?: 0.toString()
        // Drops only the first character, so "05" becomes "5"; the count below is still parsed
        // from the unstripped "05", which gives 5.
        if (text != "0" && text[0].toString() == "0") {
            val tempString = StringBuilder()
            text.forEachIndexed { index, char ->
                if (index != 0) {
                    tempString.append(char)
                }
            }
            setInputText(tempString.toString(), isDefaultTextEnabled = false)
        }
        iconVisibility = text != "0"
        // Digits too large for an Int, such as "99999999999", parse to null and are stored as
        // Int.MAX_VALUE.
        this@CountInputView._inputCount = text.toIntOrNull() ?: Int.MAX_VALUE
        onCountChanged?.invoke(_inputCount)
        binding.editText.addTextChangedListener(this)
    }

    fun setCount(count: Int) {
        binding.editText.removeTextChangedListener(this)
        _inputCount = count
        setInputText(_inputCount.toString(), isDefaultTextEnabled = false)
        binding.editText.addTextChangedListener(this)
    }

    fun setOnCountChangedAction(action: (Int) -> Unit) {
        onCountChanged = action
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
