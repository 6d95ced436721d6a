/*
 * Dismisses the tooltip on any touch of the overlay, returning false so the overlay never consumes
 * the touch.
 */
package app.tooltip

import android.view.MotionEvent
import android.view.View
import app.ui.view.getRelativeRect

class HintTouchListener(private val host: TooltipHost) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        var keepAnchor = false
        val state = host

        if (state.tooltip != null || state.anchorView != null) {
            val anchor = state.anchorView
            // A touch inside the anchor's bounds, measured relative to the container, keeps
            // anchorView set when a tooltip was showing. A following showHint with blockers for
            // that anchor then does not reopen it.
            if (anchor != null && anchor.getRelativeRect(state.container).contains(event.x.toInt(), event.y.toInt())) {
                keepAnchor = state.tooltip != null
            } else {
                keepAnchor = false
            }

            val overlay = state.overlay
            overlay.removeView(state.tooltip)
            state.tooltip = null

            if (!keepAnchor) {
                state.anchorView = null
            }
        }

        return false
    }
}
