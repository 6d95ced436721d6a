/*
 * Connects child scrolling to FiltersState. Pre-scroll collapses or expands the filters before the
 * list moves, post-scroll follows the list's own movement, and post-fling passes the leftover
 * velocity to settleFilters.
 */
package collapsing.filters

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class CollapsingFiltersNestedScroll(private val scrollBehavior: CollapsingFiltersScrollBehavior) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val superConsumed = super.onPostFling(consumed, available)
        return superConsumed + settleFilters(
            state = scrollBehavior.state,
            velocity = available.y,
            flingAnimationSpec = scrollBehavior.flingAnimationSpec,
            snapAnimationSpec = scrollBehavior.decaySpec
        )
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        scrollBehavior.state.run {
            heightOffset.floatValue += consumed.y
            // The delta the child consumed is applied to the clamped offset, so the filters track
            // the list, and nothing is reported as consumed.
            contentOffset.floatValue = (contentOffset.floatValue + consumed.y).coerceIn(heightOffsetLimit.floatValue, 0f)
        }
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        scrollBehavior.state.run {
            val prevHeightOffset = contentOffset.floatValue
            contentOffset.floatValue = (contentOffset.floatValue + available.y).coerceIn(heightOffsetLimit.floatValue, 0f)
            // Consumes the whole vertical delta whenever the offset moved, even if clamping
            // applied only part of it. For example, offset -10, limit -40 and delta 30 move the
            // offset to 0 yet report 30 consumed.
            return if (prevHeightOffset == contentOffset.floatValue) Offset.Zero else available.copy(x = 0f)
        }
    }
}
