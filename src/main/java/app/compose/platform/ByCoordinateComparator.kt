/*
 * Orders two semantics nodes by their sortOrder value, treating a missing value as 0f. For
 * example, sortOrder 2f against an unset node compares 2f with 0f and gives a positive result.
 */
package app.compose.platform

import app.semantics.SemanticsKeys
import app.semantics.SemanticsNode

object ByCoordinateComparator : (SemanticsNode, SemanticsNode) -> Int {
    override fun invoke(first: SemanticsNode, second: SemanticsNode): Int {
        val config = first.config
        val key = SemanticsKeys.sortOrder
        return config.getOrElse(key, ZeroFloatSupplier)
            .compareTo(second.config.getOrElse(key, ZeroFloatProvider))
    }
}
