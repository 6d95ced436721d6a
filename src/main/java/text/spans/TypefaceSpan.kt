package text.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import spans.findFirst

/**
 * Draws and measures the spanned text with the given typeface, with subpixel positioning enabled.
 */
class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    /**
     * Draw and measure must set the same paint, or the laid-out width will not match the drawn
     * text.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.typeface = typeface
        textPaint.flags = textPaint.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
        textPaint.flags = textPaint.flags or Paint.SUBPIXEL_TEXT_FLAG
    }
}

/** The first match of the pattern [subString] is drawn with [typeface] (BaseOrderViewModel's payment link). */
fun CharSequence.makeSpan(subString: String, typeface: Typeface): SpannableString =
    (this as? SpannableString ?: SpannableString(this)).apply {
        findFirst(subString)?.let { (start, end) ->
            setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
