/*
 * Applies the collapsed or expanded header style from applyScrollStyle as a RecyclerView scrolls.
 * Every constructor value is passed through unchanged on each scroll callback, so the style is
 * recomputed every time.
 */
package app.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(
    private val threshold: Int,
    private val layout: ConstraintLayout,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val expandedMargins: ButtonMargins,
    private val collapsedMargins: ButtonMargins,
    private val contentView: View?,
    private val foreground: Drawable?,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        rv: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // The offset is the total scrolled distance rather than this call's dy, so threshold is
        // compared against absolute position; for example, with threshold 100, scrolls of 60 and
        // then 50 give 110 and the expanded style.
        val scrollY = rv.computeVerticalScrollOffset()
        applyScrollStyle(
            scrollY = scrollY,
            threshold = threshold,
            layout = layout,
            titleView = titleView,
            subtitleView = subtitleView,
            expandedMargins = expandedMargins,
            collapsedMargins = collapsedMargins,
            contentView = contentView,
            foreground = foreground,
        )
    }
}
