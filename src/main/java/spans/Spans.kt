package spans

import java.util.regex.Pattern

/** Start and end of the first match of [regex] in the text, or null when there is none. */
fun CharSequence.findFirst(regex: String): Pair<Int, Int>? {
    val matcher = Pattern.compile(regex).matcher(this)
    return if (matcher.find()) matcher.start() to matcher.end() else null
}

/**
 * The first [spanText] in the text runs [clickableInfo] when tapped (ActionTextView's link), underlined when [isUnderline].
 * [textColorRes] is a colour resource, which needs a context the caller does not pass, so it is not applied.
 */
fun CharSequence.setClickableSpan(
    spanText: String,
    isUnderline: Boolean,
    @Suppress("UNUSED_PARAMETER") textColorRes: Int?,
    clickableInfo: () -> Unit,
): CharSequence = android.text.SpannableString(this).apply {
    findFirst(Pattern.quote(spanText))?.let { (start, end) ->
        setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: android.view.View) = clickableInfo()
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.isUnderlineText = isUnderline
            }
        }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
