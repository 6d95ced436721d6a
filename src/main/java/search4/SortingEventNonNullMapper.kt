/*
 * Wraps a chosen ProductSorting into a SortingState that keeps the current sorting items and marks
 * the choice as selected, then forwards it. When the current sorting is null nothing is emitted,
 * and a current state that is not a SearchState makes the cast throw.
 */
package search4

import app.catalog.model.ProductSorting
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchState
import app.search.SortingState

class SortingEventNonNullMapper(
    private val upstream: FlowCollector<SortingState>,
    private val viewModel: SearchViewModel
) : FlowCollector<ProductSorting> {

    override suspend fun emit(it: ProductSorting) {
        (viewModel.currentState as SearchState).sorting
            ?.let { sorting ->
                SortingState(
                    items = sorting.items,
                    selectedSorting = it
                )
            }
            ?.let { sorting -> upstream.emit(sorting) }
    }
}
