/*
 * Always returns 0f; ByCoordinateComparator uses it as the default sort order.
 */
package app.compose.platform

object ZeroFloatProvider : () -> Float {
    override fun invoke(): Float = 0f
}
