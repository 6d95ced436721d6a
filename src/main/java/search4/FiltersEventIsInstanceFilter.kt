/*
 * Accepts values of any type and forwards only FilterState.UpdateFilters instances to the wrapped
 * collector, quietly dropping everything else.
 */
package search4

import app.filters.FilterState
import kotlinx.coroutines.flow.FlowCollector

class FiltersEventIsInstanceFilter(
    private val upstream: FlowCollector<FilterState.UpdateFilters>
) : FlowCollector<Any> {

    override suspend fun emit(it: Any) {
        if (it is FilterState.UpdateFilters) upstream.emit(it)
    }
}
