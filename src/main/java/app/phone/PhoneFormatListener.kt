package app.phone

import ru.teldevex.petshop.core_ui.input_views.PhoneInputView
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.FormatWatcher

/**
 * Phone mask callback: formatting always goes ahead; once formatted, the clear icon shows while
 * the field is focused and holds more than the "+7" prefix.
 */
class PhoneFormatListener(private val view: PhoneInputView) : FormattedTextChangeListener {

    override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean = false

    override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
        view.iconVisibility = (newFormattedText?.length ?: 0) > PREFIX_LENGTH && view.hasFocus()
    }

    private companion object {
        const val PREFIX_LENGTH = 2
    }
}
