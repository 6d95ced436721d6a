package ui.lazylist

import H.h0_2

/**
 * Delegate interface for line animation callbacks.
 */
interface LineAnimationCallback {
    /**
     * Implementations receive line scroll, line animation and item placement events.
     */
    fun onLineScroll(line: h0_2, lineIndex: Int)
    fun animateLine(line: LineState.Entry, mainAxisScrollOffset: Float, result: Payment)
    fun onItemPlaced(placedItems: Payment)
}
