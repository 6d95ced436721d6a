/*
 * Stores a 2D point as one Long and does its math through companion functions: each splits the
 * Long into two Floats, computes x and y separately and packs the results back the same way, so
 * one result can feed the next. The value class only wraps the Long.
 */
package ui.geometry

import compose.containers.FloatFormatter
import compose.containers.OffsetUtils
import kotlin.math.sqrt

/**
 * A point in 2D space; x is packed into the high 32 bits of [packedValue] and y into the low 32 bits.
 */
@kotlin.jvm.JvmInline
public value class Offset(
    public val packedValue: Long,
) {

    override fun toString(): String = Offset.toString(packedValue)

    public companion object {
        // Compares raw bits, so 0.0 and -0.0 differ and two NaNs with the same bits are equal.
        public fun areEqual(l1: Long, l2: Long): Boolean = l1 == l2

        public fun areMinus(l1: Long, l2: Long): Long {
            val x = Float.fromBits((l1 shr 32).toInt()) - Float.fromBits((l2 shr 32).toInt())
            val y = Float.fromBits((l1 and 0xFFFFFFFFL).toInt()) - Float.fromBits((l2 and 0xFFFFFFFFL).toInt())
            // Masking y to 32 bits stops a negative y's sign-extended bits from overwriting x in
            // the upper half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        public fun arePlus(l1: Long, l2: Long): Long {
            val x = Float.fromBits((l1 shr 32).toInt()) + Float.fromBits((l2 shr 32).toInt())
            val y = Float.fromBits((l1 and 0xFFFFFFFFL).toInt()) + Float.fromBits((l2 and 0xFFFFFFFFL).toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        // Scales both components, e.g. (2, 3) times 0.5 gives (1, 1.5).
        public fun areTimes(l1: Long, operand: Float): Long {
            val x = Float.fromBits((l1 shr 32).toInt()) * operand
            val y = Float.fromBits((l1 and 0xFFFFFFFFL).toInt()) * operand
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        // Dividing by 0 follows Float rules, giving infinities or NaN rather than throwing.
        public fun areDiv(l1: Long, operand: Float): Long {
            val x = Float.fromBits((l1 shr 32).toInt()) / operand
            val y = Float.fromBits((l1 and 0xFFFFFFFFL).toInt()) / operand
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        public inline fun getX(l1: Long): Float = Float.fromBits((l1 shr 32).toInt())

        public inline fun getY(l1: Long): Float = Float.fromBits((l1 and 0xFFFFFFFFL).toInt())

        /**
         * Bitmask test over both packed components at once; rejects NaN components.
         */
        public fun getIsValid(l: Long): Boolean {
            val magnitude = l and 0x7FFFFFFF7FFFFFFFL
            return (magnitude.inv() and (magnitude - 9187343246269874177L) and -9223372034707292160L) ==
                -9223372034707292160L
        }

        public fun toString(l: Long): String =
            if (OffsetUtils.isSpecified(l)) {
                "Offset(${FloatFormatter.format(getX(l))}, ${FloatFormatter.format(getY(l))})"
            } else {
                "Offset.Unspecified"
            }

        // Folds the two halves together: the result is the low 32 bits of l xor its high 32 bits,
        // so swapping x and y gives the same hash.
        public fun hashCode(l: Long): Int = (l xor (l ushr 32)).toInt()

        // Euclidean length from the origin; (3, 4) gives 5.
        public inline fun getDistance(l: Long): Float {
            val xValue = getX(l)
            val yValue = getY(l)

            return sqrt(yValue * yValue + xValue * xValue)
        }

        /**
         * Bit 1 of [mask] keeps the current x (otherwise 0), bit 2 keeps the current y (otherwise [y]).
         */
        public fun areCopy(l1: Long, y: Float, mask: Int): Long {
            // With l1 = (5, 7) and y = 9, mask 3 returns (5, 7), mask 1 returns (5, 9), mask 2
            // returns (0, 7) and mask 0 returns (0, 9).
            val newX = if ((mask and 1) != 0) Float.fromBits((l1 shr 32).toInt()) else 0.0f
            val newY = if ((mask and 2) != 0) Float.fromBits((l1 and 0xFFFFFFFFL).toInt()) else y
            return (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
