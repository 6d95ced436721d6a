package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.util.AttributeSet
import app.phone.PhoneFormatListener
import app.tooltip.InputIconAction

/**
 * View for phone number entering.
 */
class PhoneInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
) : TextInputView(context, attrs) {

    private val phoneWatcher: vg.b_2
    var onInputFilled: ((Boolean) -> Unit)? = null

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        // Reports filled only when the text length equals the size of ug.a_2.a.
        onInputFilled?.invoke(s?.length == ug.a_2.a.size)
    }

    init {
        val countries: Array<ug.b_2> = ug.a_2.a
        val config = tg.a_2().apply {
            f = true
            a = true
        }
        val list = tg.b_2()
        list.a = countries.size
        // tg.b_2.j is only called with a non-empty countries array.
        if (list.a != 0) {
            tg.b_2.j(countries, list)
        }
        config.g = list
        config.e = true
        // When the list is empty or its check fails, config.f becomes false because config.e was
        // just set to true.
        if (list.isEmpty() || !list.b.a()) {
            config.f = !config.e
        }
        config.d = true

        phoneWatcher = vg.b_2().apply {
            a = vg.a_2()
            f = false
            g = false
            h = false
            j = config
            a()
        }
        phoneWatcher.i = PhoneFormatListener(this)
        initIcon(InputIconAction(4, this), this)
        // An empty field gets the "+7" prefix and a refreshed hint.
        if (text.isEmpty()) {
            resetPrefix()
            updateHint(hasFocus())
        }
    }

    fun resetPrefix() {
        phoneWatcher.apply {
            // The watcher is detached before "+7" is written so formatting does not run on it.
            d?.removeTextChangedListener(this)
            d = null
        }
        setInputText(text = "+7", isDefaultTextEnabled = false)
        // The cursor is placed after "+7", the two prefix characters.
        binding.editText.setSelection(2)
        phoneWatcher.apply {
            require(binding.editText != null) { "text view cannot be null" }
            d = binding.editText
            e = false
            // Removed before adding, so the watcher is never attached twice.
            d?.removeTextChangedListener(this)
            d?.addTextChangedListener(this)
            c = null
            a()
        }
    }

    fun setOnInputFilledListener(action: (Boolean) -> Unit) {
        onInputFilled = action
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
