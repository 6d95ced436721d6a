/*
 * Draws a press ripple through a ViewGroup-based host, on top of a state layer, for a Compose draw
 * node. Each draw caches the size and pixel radius, then paints the content, the state layer and
 * the current ripple animation on the native canvas. A press creates a host for the container on
 * first use, takes an animation from it and starts it with the cached size and radius. While the
 * animation runs, ToggleStateAction flips isVisible, which draw reads, so each step redraws. When
 * the node is forgotten or abandoned, it drops its ripple and returns its animation to the host's
 * pool.
 */
package ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import android.view.ViewGroup
import kotlin.math.roundToInt

class RippleNode(
    val isBounded: Boolean,
    val radius: Dp,
    val color: State<Color>,
    val rippleAlpha: State<RippleOpacity>,
    val container: ViewGroup,
) : RippleIndicationBase(isBounded, rippleAlpha), RememberObserver, RippleOwner {

    var rippleHost: RippleHost? = null

    /**
     * The ripple currently drawn by this node, or null when there is none.
     */
    val rippleRef: MutableState<RippleAnimation?> = mutableStateOf(null, structuralEqualityPolicy())

    /**
     * Toggled by [invalidateCallback]; read while drawing so that each toggle redraws.
     */
    val isVisible: MutableState<Boolean> = mutableStateOf(true, structuralEqualityPolicy())

    /**
     * Values cached from the last draw, used when a new ripple is started.
     */
    var size: Size = Size.Zero
    /**
     * Stays -1 until the first draw, so a press that comes before any draw starts its animation
     * with this radius.
     */
    var radiusPx = -1

    val invalidateCallback = ToggleStateAction(this)

    override fun ContentDrawScope.draw() {
        this@RippleNode.size = size

        // A NaN radius means none was given, so the radius is worked out from the bounds and
        // boundedness. Otherwise the given Dp is rounded to whole pixels.
        this@RippleNode.radiusPx = if (radius.value.isNaN()) {
            RippleRadius.calculate(this, isBounded, size).roundToInt()
        } else {
            radius.roundToPx()
        }

        val rippleColor = color.value
        val alpha = rippleAlpha.value.alpha
        drawContent()
        val stateLayerRadius = if (radius.value.isNaN()) {
            RippleRadius.calculate(this, bounded, size)
        } else {
            radius.toPx()
        }
        stateLayer.draw(this, stateLayerRadius, rippleColor)
        val canvas = drawContext.canvas

        // Read so that the draw is invalidated when the value is toggled
        isVisible.value
        rippleRef.value?.let {
            it.update(size, rippleColor, alpha)
            it.draw(canvas.nativeCanvas)
        }
    }

    override fun onRemembered() {}

    override fun onForgotten() {
        // rippleHost is only set on a press, so a null host means no animation was ever taken and
        // there is nothing to return.
        val host = rippleHost ?: return
        removeRipple()
        // Cancels this node's active animation, removes it from both the forward and backward
        // maps, and puts it back in the pool for the next press.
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

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onRemeasured(interaction: PressInteraction.Press) {
        // The host is created on the first press and reused after that, so every press of this
        // node goes through the same host.
        var instance = rippleHost
        if (instance == null) {
            instance = RippleHosts.create(container)
            rippleHost = instance
        }
        val animation = instance.acquire(this)
        animation.start(
            interaction,
            isBounded,
            this.size,
            radiusPx,
            color.value,
            rippleAlpha.value.alpha,
            invalidateCallback
        )
        // Writing the animation into this state value makes the next draw read it and start
        // painting it.
        rippleRef.value = animation
    }

    override fun releaseRipple(interaction: PressInteraction.Press) {
        rippleRef.value?.release()
    }

    override fun removeRipple() {
        rippleRef.value = null
    }
}
