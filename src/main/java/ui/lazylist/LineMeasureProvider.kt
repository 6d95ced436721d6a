package ui.lazylist

/**
 * Used for measuring of line columns/rows using available constraints.
 */
interface LineMeasureProvider {
    /**
     * Returns per-slot sizes and positions, which LineMeasurer reads by slot index.
     */
    fun measureLine(
        constraints: Long,
        density: g1.b_2
    ): LineSizes
}
