/*
 * Applies ProductFlagUpdater with increase set to true for one product to the view model's current
 * state. It otherwise matches the decrement action step for step.
 */
package app.products.viewmodel

import app.ui.state.ProductFlagUpdater
import app.ui.state.SearchState
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

class IncrementProductQuantityAction(
    val viewModel: ProductsViewModel,
    val productId: Int
) : () -> Unit {

    override fun invoke() {
        // The state is read inside the DEFAULT_INDEX receiver scope that getCurrentState2 is
        // called in here.
        val currentState = with(ProductsViewModel.DEFAULT_INDEX) { viewModel.getCurrentState2() }

        // Only content states are updated; any other state is written back unchanged.
        viewModel.setCurrentState2(
            state = (currentState as? SearchState.Content)?.let {
                // A new updater is built on every call, and its return value replaces the Content
                // state.
                ProductFlagUpdater(
                    productId = productId,
                    increase = true
                ).invoke(state = it)
            } ?: currentState
        )
    }
}
