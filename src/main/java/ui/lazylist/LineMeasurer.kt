/*
 * Measures one line of a lazy grid: measureLine asks slotProvider for the line's first item and
 * spans, derives each item's fixed cross-axis constraints from LineSizes, has laneCalculator
 * measure it, and hands the results to the subclass's createLine.
 */
package ui.lazylist

abstract class LineMeasurer(
    val vertical: Boolean,
    val sizes: LineSizes,
    val totalItems: Int,
    val spacing: Int,
    val laneCalculator: UseCasesManager,
    val slotProvider: SlotProvider
) {

    fun constraintsFor(startSlot: Int, span: Int): Long {
        // One slot uses its own size; a wider span runs from the first slot's position to the last
        // slot's end, so sizes of 100 with positions 0 and 110 give 210 for span 2, gap included.
        var size = if (span == 1) {
            sizes.sizes[startSlot]
        } else {
            sizes.positions[startSlot + span - 1] +
                sizes.sizes[startSlot + span - 1] - sizes.positions[startSlot]
        }
        if (size < 0) size = 0

        // Vertical mode puts size in the first argument pair, which the message names width, and 0
        // to Int.MAX_VALUE in the second; horizontal mode swaps the pairs.
        return if (vertical) {
            if (size < 0) {
                Ik.h_2.A("width($size) must be >= 0")
            }
            D2.b_2.l(size, size, 0, Int.MAX_VALUE)
        } else {
            if (size < 0) {
                Ik.h_2.A("height($size) must be >= 0")
            }
            D2.b_2.l(0, Int.MAX_VALUE, size, size)
        }
    }

    fun measureLine(
        line: Int
    ): MeasuredLine {
        val linePlacing = slotProvider.getLineConfiguration(line)
        val spans = linePlacing.spans
        val itemCount = spans.size
        val firstItem = linePlacing.firstItemIndex
        // The last line of the list gets no trailing spacing
        val itemSpacing = if (itemCount != 0 && firstItem + itemCount != totalItems) spacing else 0
        val measuredItems = arrayOfNulls<LazyItem>(itemCount)
        // span is the slot cursor: spans 1 and 2 measure slot 0 alone, then slots 1 and 2
        // together.
        var span = 0
        repeat(itemCount) { i ->
            val itemSpan = spans[i].span.toInt()
            val constraints = constraintsFor(span, itemSpan)
            measuredItems[i] =
                laneCalculator.measureItem(firstItem + i, constraints, span, itemSpan, itemSpacing)
            span += itemSpan
        }
        @Suppress("UNCHECKED_CAST")
        return createLine(
            line,
            measuredItems as Array<LazyItem>,
            spans,
            itemSpacing
        )
    }

    abstract fun createLine(
        index: Int,
        items: Array<LazyItem>,
        spans: List<SlotSpan>,
        spacing: Int
    ): MeasuredLine
}
