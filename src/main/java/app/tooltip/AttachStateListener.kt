/*
 * Once the anchor leaves the window, removes the tooltip from the overlay and clears the host's
 * tooltip and anchor, unregistering itself first so it acts once.
 */
package app.tooltip

import android.view.View

class AttachStateListener(private val anchor: View, private val tooltipHost: TooltipHost) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        val host = this
        val anchor = host.anchor
        anchor.removeOnAttachStateChangeListener(host)
        val owner = host.tooltipHost
        owner.overlay.removeView(owner.tooltip)
        owner.tooltip = null
        owner.anchorView = null
    }
}
