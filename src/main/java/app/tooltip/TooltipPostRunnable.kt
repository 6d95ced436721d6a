package app.tooltip

import android.view.View
import app.ui.view.getRelativeRect
import ui.layout.util.DimensionUtils

/**
 * Posted by the hint's page change (UpdatePositionReference); kind 0, the only one called, places the hint once laid out,
 * as the decompiled DeferredTask's kind 0 does: above its anchor (below it when within 76 dp of the host's top), on the
 * anchor's wider side, then fades it in.
 */
class TooltipPostRunnable(private val kind: Int, private val host: TooltipHost) : Runnable {
    override fun run() {
        val anchor = host.anchorView ?: return
        val tip = host.tooltip ?: return
        val parent = host.container
        val bounds = anchor.getRelativeRect(parent)
        val leftSide = bounds.centerX() < parent.width / 2
        var fits = tip.width - DimensionUtils.dpToPx(16) * 2 >= DimensionUtils.dpToPx(288)
        if (!fits) {
            fits = tip.width - (DimensionUtils.dpToPx(16) * 2 + DimensionUtils.dpToPx(19)) >
                (if (leftSide) parent.width - bounds.centerX() else bounds.centerX())
        }
        val x = when {
            leftSide && fits -> 0f
            !leftSide && fits -> (parent.width - tip.width).toFloat()
            leftSide -> bounds.exactCenterX() - DimensionUtils.dpToPx(16) - DimensionUtils.dpToPx(19)
            else -> bounds.exactCenterX() - tip.width + DimensionUtils.dpToPx(16) + DimensionUtils.dpToPx(19)
        }
        var y = (bounds.top + anchor.paddingTop - tip.height + DimensionUtils.dpToPx(1)).toFloat()
        if (y - host.statusBarHeight <= DimensionUtils.dpToPx(76)) {
            y = (bounds.bottom - anchor.paddingTop - DimensionUtils.dpToPx(8)).toFloat()
        }
        tip.y = y
        tip.x = x
        if (tip.visibility == View.INVISIBLE) {
            tip.animate().alpha(1f).withStartAction { tip.visibility = View.VISIBLE }.setDuration(200L)
        }
    }
}
