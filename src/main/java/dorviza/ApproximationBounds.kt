/*
 * Holds a lower and an upper value of one type as a pair.
 */
package dorviza

internal data class ApproximationBounds<T>(val lower: T, val upper: T)
