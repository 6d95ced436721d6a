/*
 * Lets taps on ClickableSpan links in a TextView work while arbitrary text selection stays off. A
 * press selects the touched link's range, a release calls its onClick, and a touch outside any
 * link clears the selection.
 */
package ui.text.links

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object NoSelectLinkMovementMethod : BaseMovementMethod() {
    override fun canSelectArbitrarily(): Boolean {
        return false
    }

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, text: Spannable, event: MotionEvent): Boolean {
        val action: Int = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Moves the touch point into layout coordinates by removing padding and adding scroll,
            // so the line and offset lookups match the text.
            val x: Int = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y: Int = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = text.getSpans(off, off, ClickableSpan::class.java)
            return if (links.isNotEmpty()) {
                // When several spans cover the offset only the first is used; the press only
                // selects it, so the click fires once, on release.
                if (action == MotionEvent.ACTION_UP) links[0].onClick(widget)
                else Selection.setSelection(text, text.getSpanStart(links[0]), text.getSpanEnd(links[0]))
                true
            } else {
                Selection.removeSelection(text)
                false
            }
        }
        return false
    }
}
