/*
 * Attaches spans over the range that findRange reports for a substring. One span reacts to clicks,
 * with an optional underline and a 500 ms debounce. Another applies an optional text appearance
 * style. Both public functions go through applySpan, which changes an existing SpannableString in
 * place. So when a style is requested, it is added to the same object that already holds the click
 * span. If the substring is not found, the text comes back without that span.
 */
package text.spans

import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.StyleRes
import app.click.ClickDebounce
import app.strings.findRange

private val cacheTime by lazy(LazyThreadSafetyMode.NONE, ClickableSpanInitializer())

/**
 * The style is applied only when textAppearance and context are both non-null. If only one is
 * given, the style is skipped without any error.
 */
fun CharSequence.setClickableSpan(
    substring: String,
    clickAction: () -> Unit,
    underline: Boolean = false,
    @StyleRes textAppearance: Int? = null,
    context: Context? = null,
): SpannableString {
    val spannableString = applySpan(
        fullText = this,
        spanText = substring,
        span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // elapsedRealtime is monotonic, so changing the wall clock does not break the
                // debounce.
                val time = SystemClock.elapsedRealtime()
                // Ignore clicks that follow the previous one within 500 ms
                if (time - ClickDebounce.lastClickTime >= 500L) {
                    // The timestamp is kept in ClickDebounce, not in the span, so every span built
                    // here shares one window. For example, with clicks at 1000 ms and 1300 ms, the
                    // second click is dropped because 300 is less than 500.
                    ClickDebounce.lastClickTime = time
                    clickAction.invoke()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Only the underline flag is set, so the text keeps its paint color and does not
                // get ClickableSpan's default link color.
                ds.isUnderlineText = underline // dynamically define whether or not the text will be underlined
            }
        },
    )

    if (textAppearance != null && context != null) {
        // This call receives the SpannableString that applySpan has just returned and reuses it,
        // so both spans end up on one object.
        spannableString.setTextAppearanceSpan(substring, textAppearance, context)
    }
    return spannableString
}

fun CharSequence.setTextAppearanceSpan(
    substring: String,
    @StyleRes textAppearance: Int,
    context: Context,
): SpannableString {
    return applySpan(
        fullText = this,
        spanText = substring,
        span = TextAppearanceSpan(context, textAppearance),
    )
}

private fun applySpan(fullText: CharSequence, spanText: String, span: CharacterStyle): SpannableString {
    // A SpannableString is modified in place and returned, while any other CharSequence is copied
    // first.
    val spannableString = if (fullText is SpannableString) fullText else SpannableString(fullText)
    val range = findRange(spannableString, spanText)
    // When there is no match, no span is set and no error is raised.
    if (range != null) {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(span, range.first, range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}
