/*
 * Phone field formatted by a decoro mask for Russian numbers, with a +7 prefix written when the
 * field starts empty. On each edit, onInputFilled reports whether the text has exactly as many
 * characters as the mask has slots.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.util.AttributeSet
import app.phone.PhoneFormatListener
import app.tooltip.InputIconAction
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * View for phone number entering.
 */
class PhoneInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
) : TextInputView(context, attrs) {

    private val phoneWatcher: MaskFormatWatcher
    var onInputFilled: ((Boolean) -> Unit)? = null

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        onInputFilled?.invoke(s?.length == PredefinedSlots.RUS_PHONE_NUMBER.size)
    }

    init {
        val countries = PredefinedSlots.RUS_PHONE_NUMBER
        // A terminated mask ends at its last slot, and forbidding input when filled rejects
        // further typing, so a full number cannot grow longer.
        val config = MaskImpl.createTerminated(countries).apply {
            setForbidInputWhenFilled(true)
        }

        phoneWatcher = MaskFormatWatcher(config)
        phoneWatcher.setCallback(PhoneFormatListener(this))
        initIcon(InputIconAction(4, this), this)
        if (text.isEmpty()) {
            resetPrefix()
            updateHint(hasFocus())
        }
    }

    fun resetPrefix() {
        // The watcher is taken off while the prefix is written and the caret is placed after its
        // two characters, then it is put back on the field.
        phoneWatcher.removeFromTextView()
        setInputText(text = "+7", isDefaultTextEnabled = false)
        binding.editText.setSelection(2)
        phoneWatcher.installOn(binding.editText)
    }

    fun setOnInputFilledListener(action: (Boolean) -> Unit) {
        onInputFilled = action
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
