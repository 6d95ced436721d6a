package app.common

import androidx.compose.runtime.Immutable

/**
 * A read-only list that Compose treats as stable, so a composable taking it skips recomposition
 * while the same list is passed (callers wrap the list they built: `StableList(items)`).
 */
@Immutable
class StableList<T>(val items: List<T>) : List<T> by items {
    override fun equals(other: Any?): Boolean = other is StableList<*> && other.items == items
    override fun hashCode(): Int = items.hashCode()
    override fun toString(): String = items.toString()
}
