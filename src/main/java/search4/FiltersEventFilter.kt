/*
 * Passes a filter update on to the wrapped collector only when its typeScreen is "SEARCH_SCREEN";
 * all others are dropped.
 */
package search4

import app.filters.FilterState
import kotlinx.coroutines.flow.FlowCollector

class FiltersEventFilter(
    private val upstream: FlowCollector<FilterState.UpdateFilters>
) : FlowCollector<FilterState.UpdateFilters> {

    override suspend fun emit(it: FilterState.UpdateFilters) = if(it.typeScreen == "SEARCH_SCREEN") upstream.emit(it) else Unit
}
