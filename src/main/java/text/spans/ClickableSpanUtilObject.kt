package text.spans

import android.content.Context
import androidx.annotation.StyleRes

/** Object form of the span helpers, as the text views call them. */
object ClickableSpanUtil {
    fun applyStyleToSubstring(text: CharSequence, substring: String, @StyleRes styleId: Int, context: Context): CharSequence =
        text.setTextAppearanceSpan(substring, styleId, context)
}
