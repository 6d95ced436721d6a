/*
 * Holds the scroll index and offset: updateScrollPosition rejects a negative index with
 * IllegalArgumentException, then writes index into secondIndex and velocityTracker and
 * scrollOffset, which is not checked, into firstIndex.
 */
package ui.lazylist

import Y.r0_2

class ScrollState(
    index: Int,
    scrollOffset: Int
) {

    val secondIndex: r0_2 = G0.a_2.g(index)
    val firstIndex: r0_2 = G0.a_2.g(scrollOffset)
    val velocityTracker: H.O_2 = H.O_2(index, 90, 200)

    var pendingKey: Any? = null

    var hasPending = false

    fun updateScrollPosition(index: Int, scrollOffset: Int) {
        require(index >= 0) { "Index should be non-negative ($index)" }
        secondIndex.c(index)
        velocityTracker.d(index)
        firstIndex.c(scrollOffset)
    }
}
