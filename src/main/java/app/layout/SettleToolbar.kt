package app.layout

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * Settles the toolbar after a fling: the fling's velocity moves the offset (between the collapsed limit
 * maxOffset and 0) until the toolbar stops taking it, then a half-collapsed toolbar snaps to the nearer end.
 * Returns the velocity the toolbar consumed (the fling's velocity left when it stopped).
 */
suspend fun settleToolbar(
    state: CollapsingToolbarState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>,
    snapAnimationSpec: AnimationSpec<Float>?,
): Velocity {
    // Fully expanded or fully collapsed: nothing to settle.
    if (state.collapseFraction < 0.01f || state.collapseFraction == 1f) return Velocity.Zero
    var remainingVelocity = velocity
    if (abs(velocity) > 1f) {
        var lastValue = 0f
        AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(flingAnimationSpec) {
            val delta = value - lastValue
            val previousOffset = state.offset.floatValue
            state.offset.floatValue = (previousOffset + delta).coerceIn(state.maxOffset.floatValue, 0f)
            val consumed = state.offset.floatValue - previousOffset
            lastValue = value
            remainingVelocity = this.velocity
            // The toolbar reached a limit: the rest of the fling is not its own.
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
    }
    if (snapAnimationSpec != null) {
        val offset = state.offset.floatValue
        if (offset < 0f && offset > state.maxOffset.floatValue) {
            AnimationState(initialValue = offset).animateTo(
                if (state.collapseFraction < 0.5f) 0f else state.maxOffset.floatValue,
                animationSpec = snapAnimationSpec,
            ) { state.offset.floatValue = value }
        }
    }
    return Velocity(0f, remainingVelocity)
}
