package events

import app.filters.FilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search4.FiltersEventIsInstanceFilter

/**
 * The filters a filters sheet applied (FilterState.UpdateFilters) out of the filters channel's events
 * (FiltersEventIsInstanceFilter). [arity] is the number the merged flow classes are told apart by; the filter
 * updates are its only use.
 */
class FilterEventsFlow(
    private val arity: Int,
    private val upstream: Flow<FilterState>
) : Flow<FilterState.UpdateFilters> {

    override suspend fun collect(collector: FlowCollector<FilterState.UpdateFilters>) =
        upstream.collect(FiltersEventIsInstanceFilter(collector))
}
