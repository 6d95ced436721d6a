package ui.geometry

import app.utils.packFloats
import compose.containers.FloatFormatter

/**
 * Helpers for corner radii packed into a [Long]: x in the high 32 bits, y in the low 32 bits.
 */
public object CornerRadius {

    public val Zero: Long = packFloats(0.0f, 0.0f)

    /**
     * Compares raw bits, so 0.0f and -0.0f differ, while identical NaN bit patterns are equal.
     */
    public fun areEqual(l1: Long, l2: Long): Boolean = (l1 == l2)

    public fun getX(cornerRadius: Long): Float = Float.fromBits((cornerRadius shr 32).toInt())

    public fun getY(cornerRadius: Long): Float = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())

    /**
     * Returns a human-readable string describing a [CornerRadius] in the style
     * `CornerRadius.elliptical(x, y)` when x and y have different values,
     * and `CornerRadius.circular(x)` when x and y have the same value.
     */
    public fun describe(cornerRadius: Long): String {
        val x = getX(cornerRadius)
        val y = getY(cornerRadius)
        // NaN never equals itself, so a NaN radius is always printed in the elliptical form.
        return if (x == y) {
            "CornerRadius.circular(${FloatFormatter.format(x)})"
        } else {
            "CornerRadius.elliptical(${FloatFormatter.format(x)}, ${FloatFormatter.format(y)})"
        }
    }
}
