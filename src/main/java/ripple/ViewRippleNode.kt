/*
 * Follows the same press-ripple flow as RippleNode, but as a modifier node that receives the size
 * and target radius with each press instead of caching them in draw. On a press it creates a host
 * on first use, in the container found from the current LocalView. It then takes an animation,
 * starts it with a callback that calls invalidateDraw, and keeps it for draw to update and paint.
 * On reset it cancels the animation and returns it to the host's pool.
 */
package ripple

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

class ViewRippleNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Dp,
    color: ColorProducer,
    rippleAlpha: () -> RippleOpacity,
) : RippleNodeBase(interactionSource, bounded, radius, color, rippleAlpha), RippleOwner {

    var rippleHost: RippleHost? = null

    var ripple: RippleAnimation? = null

    override fun onRemeasured(interaction: PressInteraction.Press, size: Size, targetRadius: Float) {
        var instance = rippleHost
        if (instance == null) {
            instance = RippleHosts.create(RippleHosts.findContainer(currentValueOf(LocalView)))
            rippleHost = instance
        }
        val animation = instance.acquire(this)
        // The radius is rounded to whole pixels, for example a target of 47.6 becomes 48.
        val radiusPx = targetRadius.roundToInt()
        val rippleColor = color()
        val alpha = rippleAlpha().alpha
        animation.start(interaction, bounded, size, radiusPx, rippleColor, alpha) { invalidateDraw() }
        this.ripple = animation
        // Invalidates at once so the first frame of the new ripple is drawn without waiting for
        // the animation callback.
        invalidateDraw()
    }

    override fun onReset() {
        // With no host, no press has taken an animation yet, so there is nothing to cancel or
        // return.
        val host = rippleHost ?: return
        removeRipple()

        val active = host.map.forward[this]
        if (active != null) {
            active.cancel()
            val current = host.map.forward[this]
            if (current != null) {
                host.map.backward.remove(current)
            }
            host.map.forward.remove(this)
            host.pool.add(active)
        }
    }

    override fun releaseRipple(interaction: PressInteraction.Press) {
        ripple?.release()
    }

    override fun removeRipple() {
        ripple = null
        // The ripple is gone from state, so a redraw is requested to clear it from the screen.
        invalidateDraw()
    }

    override fun DrawScope.draw() {
        val canvas = drawContext.canvas
        val current = ripple
        if (current != null) {
            // Every draw pushes the current size, color and alpha into the animation before
            // painting, so changes made during a press show up at once.
            current.update(rippleSize, color(), rippleAlpha().alpha)
            current.draw(canvas.nativeCanvas)
        }
    }
}
