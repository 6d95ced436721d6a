package formatting

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan

/** [text] with every match of [regex] drawn in [typeface] (declared nowhere; the code confirmation bolds where the code went). */
fun applyTypeface(text: String, regex: String, typeface: Typeface?): CharSequence = SpannableString(text).apply {
    if (typeface != null) Regex(regex).findAll(text).forEach { setSpan(TypefaceSpan(typeface), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
