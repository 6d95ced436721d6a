package sorting

import app.catalog.model.ProductSorting
import app.search.SortingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_search.screen.SearchViewModel
import search4.SortingEventNonNullMapper

/** The search's sorting state with the picked sorting as the current one (SortingEventNonNullMapper). */
class SortingSelectionFlow(
    private val upstream: Flow<ProductSorting>,
    private val viewModel: SearchViewModel
) : Flow<SortingState> {

    override suspend fun collect(collector: FlowCollector<SortingState>) =
        upstream.collect(SortingEventNonNullMapper(collector, viewModel))
}
