/*
 * Moves a collapsing toolbar's offset in response to nested scrolling, keeping the offset between
 * the state's negative collapsed limit (maxOffset) and 0. Upward scroll is taken by the toolbar
 * before the child sees it. Downward scroll reaches the toolbar only after the child has used what
 * it can. When a fling ends, the leftover vertical velocity is passed to settleToolbar with the
 * behavior's animation specs. Each scroll step checks canScroll first.
 */
package app.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

import androidx.compose.ui.unit.Velocity

class CollapsingToolbarNestedScrollConnection(
    val behavior: CollapsingToolbarScrollBehavior
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Adds the settle result to the default post-fling result, so any velocity used by
        // settling is reported upward.
        val superConsumed = super.onPostFling(consumed, available)
        val behavior = behavior
        val settled = settleToolbar(
            behavior.state,
            available.y,
            behavior.flingAnimationSpec,
            behavior.animationSpec
        )
        return superConsumed + settled
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Takes none of the fling velocity, so the child always flings first.
        return Velocity.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val behavior = behavior
        if (!behavior.canScroll()) return Offset.Zero
        val offset = available.y
        val state = behavior.state
        // When the child scrolled up, its consumed distance moves the toolbar too. For example,
        // with offset -10, limit -100 and consumed.y -30, the offset becomes -40 and (0, -30) is
        // returned.
        return if (offset < 0 || consumed.y < 0) {
            val previousOffset = state.offset.floatValue
            val newOffset = consumed.y + state.offset.floatValue
            // Keep the offset between the collapsed limit and zero
            state.offset.floatValue = newOffset.coerceIn(state.maxOffset.floatValue, 0f)
            Offset(0f, state.offset.floatValue - previousOffset)
        } else if (available.y > 0) {
            val previousOffset = state.offset.floatValue
            val newOffset = available.y + state.offset.floatValue
            state.offset.floatValue = newOffset.coerceIn(state.maxOffset.floatValue, 0f)
            Offset(0f, state.offset.floatValue - previousOffset)
        } else {
            Offset.Zero
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val behavior = behavior
        var result = Offset.Zero
        // Only zero or upward scroll is handled here, which leaves downward scroll to the child
        // first.
        if (behavior.canScroll() && !(available.y > 0)) {
            val state = behavior.state
            val previousOffset = state.offset.floatValue
            val newOffset = available.y + state.offset.floatValue
            state.offset.floatValue = newOffset.coerceIn(state.maxOffset.floatValue, 0f)
            // If the offset moved at all, the full vertical amount is reported as consumed, even
            // when clamping used only part of it.
            if (previousOffset != state.offset.floatValue) {
                // Only the vertical part of the scroll is consumed
                result = available.copy(x = 0f)
            }
        }
        return result
    }
}
