/*
 * Turns a selected item result into the ProductSorting with the same id from the current state's
 * sorting items and forwards it. If sorting is null or no item has that id, nothing is emitted.
 */
package search4

import app.catalog.model.ProductSorting
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchState
import app.di.providers3.SelectItemResult

class SortingEventMapper(
    private val upstream: FlowCollector<ProductSorting>,
    private val viewModel: SearchViewModel

) : FlowCollector<SelectItemResult> {

    override suspend fun emit(it: SelectItemResult) {
        (viewModel.currentState as SearchState).sorting
            ?.items
            ?.find { sorting -> sorting.id == it.id }
            ?.let { sorting -> upstream.emit(sorting) }
    }
}
