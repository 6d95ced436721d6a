package app.di.provider

import app.autoorder2.AutoOrderPattern
import B5.w_2
import w9.Z_2
import w9.a0_2

/**
 * Holds auto order patterns and updates them by item id.
 */
class FilterState {
    val items: Z_2<List<AutoOrderPattern>?> = a0_2.a(null)
    /**
     * Applies [transform] via w_2.m to the stored patterns that contain an item with [itemId].
     *
     * @param itemId Id of the item to look for.
     * @param transform A function to transform matching patterns.
     */
    fun filterItems(
        itemId: Int,
        transform: (AutoOrderPattern) -> AutoOrderPattern
    ) {
        // When no patterns are stored yet, the value stays null and transform is never applied.
        items.value = items.value?.let { items ->
            w_2.m(items, ItemIdPredicate(itemId), transform)
        }
    }
}
