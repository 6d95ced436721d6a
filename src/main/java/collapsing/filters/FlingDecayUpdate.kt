package collapsing.filters

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * High level:
 *
 * 1) Calculate delta between current float value and saved float value, so we can know the movement amount.
 *
 * 2) Apply the delta to [FiltersState.contentOffset], coerced so the value is never less than
 * [FiltersState.heightOffsetLimit] and never more than zero.
 *
 * 3) Calculate the signed amount by which [FiltersState.contentOffset] actually changed.
 *
 * 4) Update [FlingDecayUpdate.previousValue] and [FlingDecayUpdate.consumed].
 *
 * 5) If the absolute difference between the delta and the actual change is more than 0.5 we cancel
 * the animation, because the offset has reached its bounds and the fling would start bouncing.
 *
 */
internal class FlingDecayUpdate(
    private val previousValue: Ref.FloatRef,
    private val state: FiltersState,
    private val consumed: Ref.FloatRef
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {

    override operator fun invoke(animateDecayScope: AnimationScope<Float, AnimationVector1D>) {
        val curValue = animateDecayScope.value
        // Per-frame movement since the last frame, e.g. value 30 after 18 gives 12.
        val delta = curValue - previousValue.element
        val prevContentOffset = state.contentOffset.floatValue
        val candidateHeightOffsetPxNew = prevContentOffset + delta
        state.contentOffset.floatValue =
            candidateHeightOffsetPxNew.coerceIn(state.heightOffsetLimit.floatValue, 0f)
        // Signed change that fit within the bounds; less than the delta once a bound is hit.
        val consumedHeightOffsetPx = state.contentOffset.floatValue - prevContentOffset
        previousValue.element = animateDecayScope.value
        // Records the current velocity, not distance, for the caller.
        consumed.element = animateDecayScope.velocity

        // A delta of 12 with only 2px applied exceeds 0.5, so the fling stops at the bound.
        if (abs(delta - consumedHeightOffsetPx) > 0.5f) animateDecayScope.cancelAnimation()
    }
}
