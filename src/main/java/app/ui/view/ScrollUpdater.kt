/*
 * NestedScrollView counterpart of RecyclerScrollListener: on every scroll change it hands the new
 * scrollY to applyScrollStyle with the same fixed views, margins and foreground. Because scrollY
 * is the absolute vertical position, crossing threshold in either direction swaps between the
 * collapsed and expanded style.
 */
package app.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

class ScrollUpdater(
    private val threshold: Int,
    private val layout: ConstraintLayout,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val expandedMargins: ButtonMargins,
    private val collapsedMargins: ButtonMargins,
    private val contentView: View?,
    private val foreground: Drawable?,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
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
