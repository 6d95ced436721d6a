/*
 * Forwards a value only when its typeScreen is "products_screen", dropping filter updates aimed at
 * other screens.
 */
package app.products.viewmodel

import app.filters.FilterState
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenEventFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws for any value that is not an UpdateFilters, so incoming values
        // must already be of that type.
        val currentScreen = (value as FilterState.UpdateFilters).typeScreen
        if (currentScreen == "products_screen") {
            collector.emit(value = value)
        }
    }
}
