package ui.geometry

import compose.containers.FloatFormatter
import compose.containers.OffsetUtils

/**
 * An immutable 2D floating-point rectangle that's aligned with the x/y axes of the coordinate space.
 */
public data class Rect2 (
    public val left: Float,
    public val top: Float,
    public val right: Float,
    public val bottom: Float,
) {

    /**
     * The distance between the left and right edges of this rectangle.
     */
    public val width: Float
        get() = right - left

    /**
     * The distance between the top and bottom edges of this rectangle.
     */
    public val height: Float
        get() = bottom - top

    /**
     * Returns a new rectangle shifted by the given offset.
     */
    public fun translate(dx: Float, dy: Float): Rect2 =
        Rect2(left + dx, top + dy, right + dx, bottom + dy)

    /**
     * Returns a new rectangle shifted by the given offset.
     */
    public fun translateByOffset(newOffset: Long): Rect2 =
        Rect2(
            left + Offset.getX(newOffset),
            top + Offset.getY(newOffset),
            right + Offset.getX(newOffset),
            bottom + Offset.getY(newOffset)
        )

    /**
     * Returns the intersection of this rectangle and [other].
     */
    public fun intersect(other: Rect2): Rect2 =
        Rect2(
            maxOf(left, other.left),
            maxOf(top, other.top),
            minOf(right, other.right),
            minOf(bottom, other.bottom)
        )

    /**
     * Whether this rectangle has no area.
     */
    public fun isEmpty(): Boolean =
        left >= right || top >= bottom

    /**
     * Whether any other[Rect2] overlaps this rectangle.
     * Rectangles that only share an edge are not considered overlapping.
     */
    public fun overlaps(other: Rect2): Boolean =
        !(right <= other.left) && !(other.right <= left) && !(bottom <= other.top) && !(other.bottom <= top)

    /**
     * The point halfway between the left and right and the top and bottom edges of this
     * rectangle, as a packed offset.
     */
    public val center: Long
        get() = OffsetUtils.packFloats(widthCenter() + left, heightCenter() + top)

    /**
     * center adds these half-sizes to left and top. Example: (0, 0, 10, 20) gives the point (5,
     * 10).
     */
    private fun widthCenter(): Float = width / 2.0f
    private fun heightCenter(): Float = height / 2.0f

    override fun toString(): String =
        "Rect.fromLTRB(${FloatFormatter.format(left)}, " +
            "${FloatFormatter.format(top)}, " +
            "${FloatFormatter.format(right)}, " +
            "${FloatFormatter.format(bottom)})"

    /**
     * Half-open test: the left and top edges are inside, the right and bottom edges are outside,
     * so an empty rectangle contains no point.
     */
    public fun contains(offset: Long): Boolean =
        Offset.getX(offset) >= left &&
            Offset.getX(offset) < right &&
            Offset.getY(offset) >= top &&
            Offset.getY(offset) < bottom

    public companion object {
        /**
         * Its width and height are zero, so isEmpty is true and contains is false for every
         * offset.
         */
        public val Zero: Rect2 = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }
}
