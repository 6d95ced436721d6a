package selection

import app.catalog.model.ProductSorting
import app.di.providers3.SelectItemResult
import app.selectitem.SelectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import ru.midabex.app.feature_search.screen.SearchViewModel
import search4.SortingEventMapper

/**
 * The sortings picked in the pick-one sheet that the search opened (its SORTING selections): each result becomes the
 * search's sorting with that id (SortingEventMapper); a result of another list's selection is not the search's.
 */
class SelectionEventsFlow(
    private val upstream: Flow<SelectItemResult>,
    private val viewModel: SearchViewModel
) : Flow<ProductSorting> {

    override suspend fun collect(collector: FlowCollector<ProductSorting>) =
        upstream.filter { it.selectionType == SelectionType.SORTING }.collect(SortingEventMapper(collector, viewModel))
}
