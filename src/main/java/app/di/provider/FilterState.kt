package app.di.provider

import app.autoorder2.AutoOrderPattern
import kotlinx.coroutines.flow.MutableStateFlow



/**
 * Holds auto order patterns and updates them by item id.
 */
class FilterState {
    val items: MutableStateFlow<List<AutoOrderPattern>?> = MutableStateFlow(null)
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
            items.map { if (ItemIdPredicate(itemId)(it)) transform(it) else it }
        }
    }
}
