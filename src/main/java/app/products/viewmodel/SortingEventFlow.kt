/*
 * Wraps a FlowSource as a flow of SortingState. Each upstream value is taken as the selected
 * ProductSorting and paired with the item list from the current state's sorting. Values that
 * arrive while the state has no sorting are skipped.
 */
package app.products.viewmodel

import app.catalog.model.ProductSorting
import app.flow.FlowSource
import app.ui.state.SortingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

class SortingEventFlow(
    val upstream: FlowSource,
    val viewModel: ProductsViewModel
) : Flow<SortingState> {

    override suspend fun collect(collector: FlowCollector<SortingState>) {
        upstream.collect(SortingEventFlowCollector(collector, viewModel))
    }

    class SortingEventFlowCollector<T>(
        val collector: FlowCollector<SortingState>,
        val viewModel: ProductsViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // When the current sorting is null, return leaves emit before collector.emit runs, so
            // nothing goes downstream.
            collector.emit(
                with(ProductsViewModel.DEFAULT_INDEX) {
                    viewModel.getCurrentState2().sorting
                }?.let {
                    // The cast to ProductSorting happens here, so an upstream value of any other
                    // type throws ClassCastException.
                    SortingState(
                        items = it.items,
                        selected = value as ProductSorting
                    )
                } ?: return
            )
        }
    }
}
