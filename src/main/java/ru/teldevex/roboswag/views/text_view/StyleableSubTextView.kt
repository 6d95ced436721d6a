/*
 * Every text assignment goes through the final setText override, which delegates styling to
 * ClickableSpanUtil. That includes the ellipsized text the base class sets during layout.
 */
package ru.teldevex.roboswag.views.text_view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.mapping.getResourceIdOrNull
import text.spans.ClickableSpanUtil

/**
 * [TextView] that applies the style [substringStyleId] to [substring] inside the text set by [setText].
 */
open class StyleableSubTextView : EllipsizeSpannableTextView {

    var substringStyleId = typeface.style

    var substring: String? = null
        set(value) {
            field = value
            // Reassigning the current text reruns setText, so the new substring is styled at once.
            text = text
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(attrs, R.styleable.StyleableSubTextView, defStyle, 0).apply {
            substringStyleId = getResourceIdOrNull(R.styleable.StyleableSubTextView_subStyle) ?: substringStyleId
            // The base constructor may already have set text while substring was still null.
            // Assigning it here runs the setter, which restyles that text.
            substring = getString(R.styleable.StyleableSubTextView_subText)
            recycle()
        }
    }

    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val substring = substring
        // When either substring or text is null, the text is passed on unstyled.
        val spannableStringBuilder = if (substring != null && text != null) {
            ClickableSpanUtil.applyStyleToSubstring(text, substring, substringStyleId, context)
        } else {
            text
        }
        super.setText(spannableStringBuilder, type)
    }

}
