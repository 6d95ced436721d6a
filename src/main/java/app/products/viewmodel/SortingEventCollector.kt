/*
 * Looks up the ProductSorting whose id matches a selection result in the current state's sorting
 * items, and forwards that match upstream.
 */
package app.products.viewmodel

import app.catalog.model.ProductSorting
import app.di.providers3.SelectItemResult
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

class SortingEventCollector<T>(
    val upstream: FlowCollector<ProductSorting>,
    val viewModel: ProductsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for anything but SelectItemResult, and smart-casts
        // value afterwards.
        value as SelectItemResult

        // The return drops the event when the state has no sorting or no item has the selected id.
        val sorting =
            with(ProductsViewModel.DEFAULT_INDEX) { viewModel.getCurrentState2().sorting?.items }
                ?.find { it.id == value.id } ?: return

        upstream.emit(sorting)
    }
}
