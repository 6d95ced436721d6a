/*
 * Holds a rectangle's four Float edges and one packed radius per corner, each a Long read through
 * CornerRadius. Equality is value-based and written by hand: equals and hashCode cover the same
 * eight fields, so equal instances hash alike. toString picks the shortest of three forms that
 * still describes the radii.
 */
package ui.geometry

import compose.containers.FloatFormatter
import app.utils.packFloats

/**
 * Defines a rounded rectangle with a clip radius for each corner.
 * Each corner can have different radius values.
 */
public class RoundRect(
    public val left: Float,
    public val top: Float,
    public val right: Float,
    public val bottom: Float,
    public val topLeftRadius: Long,
    public val topRightRadius: Long,
    public val bottomRightRadius: Long,
    public val bottomLeftRadius: Long,
) {

    /**
     * The distance between the left and right edges of this rectangle.
     */
    public fun getWidth(): Float = right - left

    /**
     * The distance between the top and bottom edges of this rectangle.
     */
    public fun getHeight(): Float = bottom - top

    public companion object {
        init {
            // Packs the zero corner radius when the class loads; the result is unused.
            val zero = CornerRadius.Zero
            packFloats(CornerRadius.getX(zero), CornerRadius.getY(zero))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is RoundRect) {
            return false
        }

        val otherRR = other as RoundRect?

        if (left.compareTo(otherRR!!.left) != 0) {
            return false
        }
        // Each edge, left included, is compared with Float.compareTo rather than ==, so NaN equals
        // NaN and 0.0 differs from -0.0, the same way Float.hashCode treats them in hashCode().
        if (top.compareTo(otherRR.top) != 0) {
            return false
        }
        if (right.compareTo(otherRR.right) != 0) {
            return false
        }
        if (bottom.compareTo(otherRR.bottom) != 0) {
            return false
        }
        // Radii are compared by raw bits, so a radius with -0.0 in either half differs from one
        // with 0.0.
        if (!CornerRadius.areEqual(topLeftRadius, otherRR.topLeftRadius)) {
            return false
        }
        if (!CornerRadius.areEqual(topRightRadius, otherRR.topRightRadius)) {
            return false
        }
        if (!CornerRadius.areEqual(bottomRightRadius, otherRR.bottomRightRadius)) {
            return false
        }
        if (!CornerRadius.areEqual(bottomLeftRadius, otherRR.bottomLeftRadius)) {
            return false
        }

        return true
    }

    /**
     * Combines the same fields equals checks, in the same order, with the usual multiply-by-31
     * fold; Float.hashCode and Long.hashCode keep it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    /**
     * For example, four radii with x = y = 8 print a single radius of 8, four equal radii of (8,
     * 4) print separate x and y values, and any differing radii print each corner through
     * CornerRadius.describe.
     */
    override fun toString(): String {
        val rect = "${FloatFormatter.format(left)}, " +
            "${FloatFormatter.format(top)}, " +
            "${FloatFormatter.format(right)}, " +
            "${FloatFormatter.format(bottom)}"

        val tlRadius = topLeftRadius
        val trRadius = topRightRadius
        val brRadius = bottomRightRadius
        val blRadius = bottomLeftRadius

        // Three pairwise checks chain to mean all four corners hold the same radius.
        return if (CornerRadius.areEqual(tlRadius, trRadius) &&
            CornerRadius.areEqual(trRadius, brRadius) &&
            CornerRadius.areEqual(brRadius, blRadius)
        ) {
            if (CornerRadius.getX(tlRadius) == CornerRadius.getY(tlRadius)) {
                "RoundRect(rect=$rect, radius=${FloatFormatter.format(CornerRadius.getX(tlRadius))})"
            } else {
                "RoundRect(rect=$rect, x=${FloatFormatter.format(CornerRadius.getX(tlRadius))}, " +
                    "y=${FloatFormatter.format(CornerRadius.getY(tlRadius))})"
            }
        } else {
            "RoundRect(rect=$rect, topLeft=${CornerRadius.describe(tlRadius)}, " +
                "topRight=${CornerRadius.describe(trRadius)}, " +
                "bottomRight=${CornerRadius.describe(brRadius)}, " +
                "bottomLeft=${CornerRadius.describe(blRadius)})"
        }
    }
}
