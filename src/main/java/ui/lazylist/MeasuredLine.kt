/*
 * Holds one line's measured items and places them: placeLine walks the items alongside slotSpans
 * and gives each one a position taken from LineSizes.
 */
package ui.lazylist

/**
 * Preserved measure of line
 */
class MeasuredLine(
    val laneCount: Int,
    val items: Array<LazyItem>,
    val sizes: LineSizes,
    val slotSpans: List<SlotSpan>,
    val reverse: Boolean,
    val spacing: Int
) {

    /**
     * An empty line gives 0; totalSpacing adds spacing to this and is also clamped at 0.
     */
    val maxMainSize: Int = items.maxOfOrNull { it.mainAxisSize }?.coerceAtLeast(0) ?: 0
    val totalSpacing: Int = (maxMainSize + spacing).coerceAtLeast(0)

    fun placeLine(
        offset: Int,
        width: Int,
        crossAxisTotalSize: Int,
    ): Array<LazyItem> {
        var slotIndex = 0
        var itemIndex = 0
        for (item in items) {
            val slotSpan = slotSpans[slotIndex++].span.toInt()
            // itemIndex advances by span, so it indexes slot starts: spans 2 and 1 read positions
            // 0 and 2.
            val mainAxisPosition = sizes.positions[itemIndex]
            item.position(
                left = offset,
                top = mainAxisPosition,
                right = width,
                bottom = crossAxisTotalSize,
                row = if (reverse) laneCount else itemIndex,
                column = if (reverse) itemIndex else laneCount,
            )
            itemIndex += slotSpan
        }
        return items
    }
}
