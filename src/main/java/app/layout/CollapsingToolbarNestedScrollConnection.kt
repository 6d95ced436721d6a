package app.layout

import H0.I_2

import g1.p_2

class CollapsingToolbarNestedScrollConnection(
    val behavior: CollapsingToolbarScrollBehavior
) : C0.b_2 {

    /**
     * Runs the parent handling first, then settles the toolbar from the remaining value; the
     * result adds both consumed amounts together.
     */
    override suspend fun W(consumed: Long, available: Long): p_2 {
        val superConsumed = super.W(consumed, available)
        val behavior = behavior
        val settled = settleToolbar(
            behavior.state,
            p_2.c(available),
            behavior.flingAnimationSpec,
            behavior.animationSpec
        )
        return p_2(p_2.e(superConsumed.a, settled.a))
    }

    override suspend fun N(available: Long): p_2 {
        return C0.a_2.a()
    }

    /**
     * Returns 0 while scrolling is disabled. Otherwise it reports only the change that clamping
     * actually applied, so any leftover stays with the caller.
     */
    override fun d1(consumed: Long, available: Long, source: Int): Long {
        val behavior = behavior
        if (!behavior.canScroll()) return 0L
        val offset = q0.c_2.f(available)
        val state = behavior.state
        // A negative available or consumed amount moves the toolbar by what the child already
        // consumed. A positive available amount moves it by the leftover instead.
        return if (offset < 0 || q0.c_2.f(consumed) < 0) {
            val previousOffset = state.offset.k()
            val newOffset = q0.c_2.f(consumed) + state.offset.k()
            // Keep the offset between the collapsed limit and zero
            state.offset.m(g8.g_2.r(newOffset, state.maxOffset.k(), 0f))
            I_2.b(0f, state.offset.k() - previousOffset)
        } else if (q0.c_2.f(available) > 0) {
            val previousOffset = state.offset.k()
            val newOffset = q0.c_2.f(available) + state.offset.k()
            state.offset.m(g8.g_2.r(newOffset, state.maxOffset.k(), 0f))
            I_2.b(0f, state.offset.k() - previousOffset)
        } else {
            0L
        }
    }

    /**
     * Only non-positive amounts are taken here, before the child scrolls. Positive amounts pass
     * through and are handled after the child.
     */
    override fun l0(source: Int, available: Long): Long {
        val behavior = behavior
        var result = 0L
        if (behavior.canScroll() && !(q0.c_2.f(available) > 0)) {
            val state = behavior.state
            val previousOffset = state.offset.k()
            val newOffset = q0.c_2.f(available) + state.offset.k()
            state.offset.m(g8.g_2.r(newOffset, state.maxOffset.k(), 0f))
            // An offset already at its limit consumes nothing, so the child still gets the whole
            // scroll.
            if (previousOffset != state.offset.k()) {
                // Only the vertical part of the scroll is consumed
                result = q0.c_2.a(available, 0f, 2)
            }
        }
        return result
    }
}
