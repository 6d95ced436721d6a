package filters

import app.filters.FilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search4.FiltersEventFilter

/** The applied filters that a filters sheet opened from the search ("SEARCH_SCREEN") sent (FiltersEventFilter). */
class FiltersResultFlow(
    private val upstream: Flow<FilterState.UpdateFilters>
) : Flow<FilterState.UpdateFilters> {

    override suspend fun collect(collector: FlowCollector<FilterState.UpdateFilters>) =
        upstream.collect(FiltersEventFilter(collector))
}
