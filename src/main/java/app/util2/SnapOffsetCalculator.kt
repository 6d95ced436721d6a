/*
 * Works out where a paged layout comes to rest after a fling. computeFlingOffset turns a fling
 * distance into a whole-page offset from the current index. calculateSnapOffset finds the nearest
 * reference point on each side of zero, zeroes sides according to layout flags, and lets
 * snapOffsetSelector pick one. All three constructor values are stored as Any and cast on every
 * call.
 */
package app.util2

import I.J_2
import I.N_2
import I.O_2
import I.k_2

class SnapOffsetCalculator(
    val layoutInfo: Any,
    val snapOffsetSelector: Any,
    val indexProvider: Any
) {

    /**
     * Page size 90 and spacing 10 give 100. With start index 2, velocity 500 and distance 350, the
     * estimate is 5; if indexProvider keeps 5, the result is |5 - 2| * 100 - 100 = +200. A
     * negative velocity starts one index later, and the sign follows velocity.
     */
    fun computeFlingOffset(velocity: Float, distance: Float): Float {
        val l: O_2 =
            layoutInfo as O_2
        val pageSize: Int = l.n()
        val itemSizeWithSpacing = (l.o.value as J_2).c + pageSize
        // Avoids dividing the distance by zero.
        if (itemSizeWithSpacing == 0) return 0.0f
        val scrollOffset = if (velocity < 0) l.d + 1 else l.d
        val indexDelta = (distance / itemSizeWithSpacing).toInt()
        val estimatedTargetIndex = indexDelta + scrollOffset
        val pageCount = l.m()

        val softRestrainedIndex = estimatedTargetIndex.coerceIn(0, pageCount)

        val realPageSize = l.n()
        val realSpacing = (l.o.value as J_2).c

        val targetSnappingIndex: Int =
            (indexProvider as N_2).a(scrollOffset, softRestrainedIndex)
        val hardRestrainedIndex = targetSnappingIndex.coerceIn(0, l.m())

        val offsetIntoNextSnapPage =
            Math.abs((hardRestrainedIndex - scrollOffset) * itemSizeWithSpacing) - itemSizeWithSpacing

        // The first page of travel is subtracted, and a negative remainder is floored to 0.
        val flingOffset = if (offsetIntoNextSnapPage < 0) 0 else offsetIntoNextSnapPage

        return if (flingOffset == 0) flingOffset.toFloat() else Math.signum(velocity) * flingOffset
    }

    @Suppress("UNCHECKED_CAST")
    fun calculateSnapOffset(velocity: Float): Float {
        val l: O_2 =
            layoutInfo as O_2
        l.l().l()
        val snapIndex = l.l().h()
        val closest = snapIndex
        var closest3: Float = Float.NEGATIVE_INFINITY
        var closest4: Float = Float.POSITIVE_INFINITY
        var index = 0
        val size = closest.size
        while (index < size) {
            val item: k_2 = closest[index]
            val layout = l.l()
            val orientation = layout.d()
            val afterContentPadding = layout.a()
            val reverseLayout = l.l().e()
            val beforeContentPadding = l.l().b()
            val reverseScrolling = l.l().i()
            val mainAxisPosition = item.a()
            l.m()
            val snapAnchorOffsetPixels =
                0
            val referencePoint =
                mainAxisPosition.toFloat() - snapAnchorOffsetPixels.toFloat()

            // Tracks the largest non-positive and smallest non-negative reference points, and an
            // item at exactly 0 fills both. Items at -120, 30 and 200 give -120 and 30.
            if (referencePoint <= 0 && referencePoint > closest3) closest3 = referencePoint
            if (referencePoint >= 0 && referencePoint < closest4) closest4 = referencePoint
            index++
        }

        val idealGapBefore = closest3
        val idealGapAfter = closest4

        // A missing side borrows the other. With no items, before becomes +infinity and after
        // becomes -infinity, which the last line maps to 0.
        var finalGapBefore =
            if (idealGapBefore == Float.NEGATIVE_INFINITY) idealGapAfter else idealGapBefore
        var finalGapAfter =
            if (idealGapAfter == Float.POSITIVE_INFINITY) idealGapBefore else idealGapAfter

        val hasMainAxisValue = MetroMapper.getSizeForOrientation(l) != 0.0f

        if (!l.d()) {
            if (hasMainAxisValue && MetroMapper.isScrollReversed(l)) {
                finalGapBefore = 0f
                finalGapAfter = 0f
            } else {
                finalGapAfter = 0f
            }
        }

        if (!l.b()) {
            if (hasMainAxisValue && !MetroMapper.isScrollReversed(l)) {
                finalGapBefore = 0f
                finalGapAfter = 0f
            } else {
                finalGapBefore = 0f
            }
        }

        val toBePropagate2 = (snapOffsetSelector as (Float, Float, Float) -> Number)
            .invoke(velocity, finalGapBefore, finalGapAfter)
            .toFloat()

        // The selector must return one of the two gaps or 0, or check throws
        // IllegalStateException.
        check(value = toBePropagate2 == finalGapBefore || toBePropagate2 == finalGapAfter || toBePropagate2 == 0.0f) { "Final Snapping Offset Should Be one of $finalGapBefore, $finalGapAfter or 0.0" }

        return if (toBePropagate2 == Float.POSITIVE_INFINITY || toBePropagate2 == Float.NEGATIVE_INFINITY) 0.0f else toBePropagate2
    }
}
