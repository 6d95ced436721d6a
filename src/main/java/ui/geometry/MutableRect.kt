package ui.geometry

import compose.containers.FloatFormatter
import kotlin.math.max
import kotlin.math.min

/**
 * A mutable rectangle. The edges of the rectangle are represented as floating points values.
 */
public class MutableRect {
    public var left: Float = 0.0f
    public var top: Float = 0.0f
    public var right: Float = 0.0f
    public var bottom: Float = 0.0f

    /**
     * Intersects this rectangle in place with the given edges. The result keeps the highest
     * top and left edges, and the lowest right and bottom edges. If the two do not intersect,
     * this rectangle becomes empty.
     */
    public fun intersectWith(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        // Example: (0, 0, 10, 10) intersected with (5, 5, 20, 20) gives (5, 5, 10, 10). Disjoint
        // inputs leave left >= right or top >= bottom, which isEmpty reports.
        this.left = max(left, this.left)
        this.top = max(top, this.top)
        this.right = min(right, this.right)
        this.bottom = min(bottom, this.bottom)
    }

    /**
     * Returns whether the rectangle is empty. A rectangle is empty if its right edge is not to the
     * right of its left edge, or if its bottom edge is not below its top edge.
     */
    public val isEmpty: Boolean
        /**
         * A comparison involving NaN is false, so a rectangle with a NaN edge does not count as
         * empty here.
         */
        inline get() = left >= right || top >= bottom

    override fun toString(): String =
        "MutableRect(${FloatFormatter.format(left)}, " +
            "${FloatFormatter.format(top)}, " +
            "${FloatFormatter.format(right)}, " +
            "${FloatFormatter.format(bottom)})"
}
