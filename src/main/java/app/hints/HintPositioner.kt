/*
 * Moves a hint view one time, once a layout pass has given it a size. The hint is placed right of
 * the anchor's width plus an X offset, with its bottom edge at the anchor bounds' vertical centre
 * plus a Y offset.
 */
package app.hints

import android.graphics.Rect
import android.view.View
import ru.teldevex.petshop.core_ui.hints.HintView

internal class HintPositioner(
    private val hintView: HintView,
    private val anchorView: View,
    private val anchorOffsetX: Float,
    private val anchorBounds: Rect,
    private val anchorOffsetY: Float
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes this a one-shot placement, so later layout changes leave the
        // hint where it is.
        view.removeOnLayoutChangeListener(this)

        hintView.x = anchorView.width + anchorOffsetX
        // This uses the hint's measured height, so it must run after layout. For example, centerY
        // 100, height 40 and offset 5 give y = 65.
        hintView.y = anchorBounds.centerY() - hintView.height + anchorOffsetY
    }
}
