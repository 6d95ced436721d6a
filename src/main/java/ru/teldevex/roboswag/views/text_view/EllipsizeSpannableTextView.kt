package ru.teldevex.roboswag.views.text_view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import widget.SpannableTextView

/**
 * [SpannableTextView] that cuts text longer than [maxLines] at the end of the last visible line
 * and ends it with "...", keeping the spans of the text.
 */
open class EllipsizeSpannableTextView : SpannableTextView {

    private val ellipsisBuffer = SpannableStringBuilder()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (layout.lineCount >= maxLines) {
            val text = text
            val lineEndIndex = layout.getLineVisibleEnd(maxLines - 1)
            // Requires lineEndIndex >= 3 so the cut index below is not negative, and more text
            // past the last visible line so text that already fits is left alone.
            if (lineEndIndex >= 3 && text.length > lineEndIndex) {
                ellipsisBuffer.clear()
                // Three visible characters are dropped to make room for "...": with a visible end
                // of 40, the first 37 characters are kept, then "...".
                ellipsisBuffer.append(text.subSequence(0, lineEndIndex - 3)).append("...")
                setText(ellipsisBuffer)
            }
        }
        // The text is replaced before the parent lays out, so the parent works with the shortened
        // text.
        super.onLayout(changed, left, top, right, bottom)
    }

}
