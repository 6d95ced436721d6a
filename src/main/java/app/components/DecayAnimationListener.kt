/*
 * Per-frame decay callback that moves the scroll offset by each frame's change in value, clamped
 * between minOffset and 0, and records velocity.
 */
package app.components

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DecayAnimationListener(
    private val previousValue: Ref.FloatRef,
    private val state: CollapsingItemScrollState,
    private val lastDecayOffset: Ref.FloatRef
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        // previousValue must hold the animation's start value before the first frame, since each
        // delta is measured from it.
        val delta = scope.value - previousValue.element
        val prevOffset = state.offset.floatValue
        val myOffset = (prevOffset + delta).coerceIn(
            state.minOffset.floatValue, 0f
        )
        state.offset.floatValue = myOffset
        val actualDelta = state.offset.floatValue - prevOffset
        previousValue.element = scope.value
        lastDecayOffset.element = scope.typeConverter.convertFromVector(scope.velocityVector)

        // Stop once the offset hits a bound and can no longer follow the animation.
        if (abs(delta - actualDelta) > 0.5f) {
            // For example, offset -290, minOffset -300 and delta -25 stop the offset at -300, so
            // actualDelta is -10.
            scope.cancelAnimation()
        }
    }
}
