package collapsing.filters

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * After a fling: the leftover [velocity] flings the filters further (FlingDecayUpdate, stopping at a bound), then a
 * filters bar left half-shown snaps to shown or hidden, whichever is nearer. Returns the velocity the fling used up.
 * A bar fully shown or fully hidden is left as it is.
 */
internal suspend fun settleFilters(
    state: FiltersState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?
): Velocity {
    val offset = state.contentOffset.floatValue
    if (offset == 0f || offset == state.heightOffsetLimit.floatValue) return Velocity.Zero
    var remainingVelocity = velocity
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        val previousValue = Ref.FloatRef()
        val consumed = Ref.FloatRef()
        AnimationState(initialValue = 0f, initialVelocity = velocity)
            .animateDecay(flingAnimationSpec, block = FlingDecayUpdate(previousValue, state, consumed))
        remainingVelocity = consumed.element
    }
    if (snapAnimationSpec != null) {
        val current = state.contentOffset.floatValue
        val limit = state.heightOffsetLimit.floatValue
        if (current < 0f && current > limit) {
            AnimationState(initialValue = current).animateTo(
                if (current < limit / 2) limit else 0f,
                animationSpec = snapAnimationSpec
            ) { state.contentOffset.floatValue = value }
        }
    }
    return Velocity(0f, velocity - remainingVelocity)
}
