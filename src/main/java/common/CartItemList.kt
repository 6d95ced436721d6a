package common

import androidx.compose.runtime.Immutable

/**
 * A read-only list that screen states hold so Compose treats it as stable; two are equal when their items are.
 */
@Immutable
class CartItemList<T>(val items: List<T>) : List<T> by items {
    override fun equals(other: Any?) = other is CartItemList<*> && items == other.items
    override fun hashCode() = items.hashCode()
    override fun toString() = items.toString()
}
