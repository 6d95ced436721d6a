/*
 * Represents one measured lazy-layout item with its placeables, and, once position() has run, its
 * placement offset and the main-axis bounds PlaceItemsAction compares offsets against. Sizes are
 * fixed at construction; offset, row, column, scrollStart, scrollEnd and mainAxisPosition change
 * on each position() call. reverseLayout switches which placeable dimension and which half of the
 * Long offset count as the main axis.
 */
package ui.lazylist

import H0.d0_2

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator

/**
 * Item measured from composable.
 * @property spacingBefore spacing (in main axis) used before this item.
 * @property spacingAfter spacing (in main axis) used after this item.
 */
class LazyItem(
    override val index: Int,
    override val key: Any,
    val reverseLayout: Boolean,
    val crossAxisSize: Int,
    startOffset: Int,
    val needsOffset: Boolean,
    val layoutDirection: g1.l_2,
    val spacingBefore: Int,
    val spacingAfter: Int,
    val placeables: List<d0_2>,
    val animationKey: Long,
    val contentType: Any?,
    val animator: LazyLayoutItemAnimator<LazyItem>,
    val itemSpan: Long,
    val lineIndex: Int,
    val crossAxisOffset: Int
) : LazyLayoutItemInfo, H.M_2 {

    var offset: Long = 0

    /**
     * Largest placeable size along the main axis.
     */
    val mainAxisSize: Int = placeables.maxOfOrNull {
        // Reads b_5 per placeable when reverseLayout is set, otherwise a_5; with no placeables the
        // result is 0, and placeables of 40 and 60 give 60.
        if (reverseLayout) it.b_5 else it.a_5
    } ?: 0
    val size: Long

    var row: Int = -1
    var column: Int = -1

    var scrollStart: Int = 0
    var scrollEnd: Int = 0
    /**
     * Clamped at zero, so mainAxisSize 60 with startOffset -80 yields 0.
     */
    val visibleOffset: Int = (mainAxisSize + startOffset).coerceAtLeast(0)

    /**
     * Int.MIN_VALUE marks an item that was never positioned; PlaceItemsAction rejects such items.
     */
    var mainAxisPosition = Int.MIN_VALUE
    var placedThisFrame = false

    override fun a(): Long = size

    override fun l(): Long = offset

    override fun j(index: Int): Long = offset

    /**
     * Must follow the mainAxisSize initializer, because Kotlin runs initializers in declaration
     * order and size reads mainAxisSize.
     */
    init {
        size = if (reverseLayout) {
            E.T_2.b(crossAxisSize, mainAxisSize)
        } else {
            E.T_2.b(mainAxisSize, crossAxisSize)
        }
    }

    override fun b(): Int = placeables.size

    override fun c(): Long = itemSpan

    override fun d(): Int = visibleOffset

    override fun e(): Int = crossAxisOffset

    override fun g(): Int = row

    override fun k(): Int = lineIndex

    override fun h(): Boolean = reverseLayout

    override fun i() {
        placedThisFrame = true
    }

    /**
     * Takes the low 32 bits in reverse layout and the high 32 otherwise; for offset (5 shl 32) or
     * 7 that gives 7 or 5.
     */
    fun mainAxisOffset(offset: Long) =
        if (reverseLayout) (offset and 0xffffffffL).toInt() else (offset shr 32).toInt()

    override fun m(): Int = column

    override fun n(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        position(left, top, right, bottom, -1, -1)
    }

    override fun f(index: Int): Any = placeables[index].J()

    fun position(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        row: Int,
        column: Int
    ) {
        mainAxisPosition = if (reverseLayout) bottom else right
        val crossAxisLayoutSize = if (reverseLayout) right else bottom
        val rtl = if (reverseLayout) {
            layoutDirection == g1.l_2.Rtl
        } else {
            false
        }
        var x = top
        if (rtl) {
            // Mirrors across the cross axis: a layout size of 300, top 20 and crossAxisSize 100
            // give x = 180.
            x = crossAxisLayoutSize - x - crossAxisSize
        }
        if (reverseLayout) {
            offset = G0.a_2.a(x, left)
        } else {
            offset = G0.a_2.a(left, x)
        }
        this.row = row
        this.column = column
        scrollStart = -spacingBefore
        scrollEnd = mainAxisPosition + spacingAfter
    }
}
