package text.spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.StyleRes
import spans.findFirst

/** Object form of the span helpers, as the text views call them. */
object ClickableSpanUtil {
    fun applyStyleToSubstring(text: CharSequence, substring: String, @StyleRes styleId: Int, context: Context): CharSequence =
        text.setTextAppearanceSpan(substring, styleId, context)

    /**
     * The first match of the pattern [subString] in [fullText] runs [action] when tapped, drawn with [color] when given
     * (OrderDeliveryView's courier phone and tracking number). [styleId] needs a context to be applied, which the callers
     * do not pass, so it is not applied here.
     */
    fun setClickableSpan(
        fullText: CharSequence,
        subString: String,
        action: () -> Unit,
        underline: Boolean,
        color: Int?,
        @Suppress("UNUSED_PARAMETER") @StyleRes styleId: Int,
    ): SpannableString = SpannableString(fullText).apply {
        fullText.findFirst(subString)?.let { (start, end) ->
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = underline
                    color?.let { ds.color = it }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The first match of the pattern [subString] in [fullText] runs [action] when tapped, drawn in the text appearance
     * [styleId] (BaseOrderViewModel's payment link).
     */
    fun makeSpannableClickable(
        fullText: CharSequence,
        subString: String,
        action: () -> Unit,
        underline: Boolean,
        @StyleRes styleId: Int,
        context: Context,
    ): SpannableString = setClickableSpan(fullText, subString, action, underline, null, styleId).apply {
        fullText.findFirst(subString)?.let { (start, end) ->
            setSpan(TextAppearanceSpan(context, styleId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
