package ui.lazylist

/**
 * Measure result of line sizes grid.
 */
class LineSizes(
    val sizes: IntArray,
    val positions: IntArray,
)
