/*
 * Writes a new sorting into the screen state and then calls refresh on the view model's pager.
 */
package app.products.viewmodel

import app.ui.state.SearchState
import app.ui.state.SortingState
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

class SortingStateUpdater(
    val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(sorting: SortingState) {
        with(ProductsViewModel.DEFAULT_INDEX) {
            // Only Content takes the new sorting. Any other state is written back as it is.
            viewModel.setCurrentState2(
                when (val currentState = viewModel.getCurrentState2()) {
                    is SearchState.Content -> currentState.copy(sorting = sorting)
                    else -> currentState
                }
            )

            // The refresh runs after the write and runs whether or not the state was Content.
            viewModel.pager.refresh()
        }
    }
}
