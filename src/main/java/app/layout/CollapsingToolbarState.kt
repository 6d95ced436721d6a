package app.layout

import Y.q0_2

import kotlin.math.min

class CollapsingToolbarState(
    maxOffset: Float,
    offset: Float
) {

    val offset: q0_2 = Bh.b_2.g(offset)
    val maxOffset: q0_2 = Bh.b_2.g(maxOffset)
    /**
     * For example, offset -50 with maxOffset -100 gives 0.5. A zero maxOffset gives 0, which
     * avoids dividing by zero.
     */
    val collapseFraction: Float
        get() {
            val max = maxOffset
            return if (max.k() != 0f) min(offset.k() / max.k(), 1f) else 0f
        }

    companion object {

        /**
         * Saved as [offset, maxOffset]. Restore swaps the indices because the constructor takes
         * maxOffset first.
         */
        val saver = Ik.h_2.v(
            { p: CollapsingToolbarState ->
                listOf(p.offset.k(), p.maxOffset.k())
            },
            { listFloat ->
                CollapsingToolbarState(listFloat[1], listFloat[0])
            }
        )
    }
}
