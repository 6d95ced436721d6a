/*
 * Shows a load failure via the view model's error handler, then replaces the screen state with an
 * error state that keeps the current search.
 */
package app.catalog

import app.shop.SearchState

internal class LoadErrorHandler(private val viewModel: CatalogViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.errorHandler.showError(error)

        viewModel.setCurrentState(
            SearchState.ErrorState(
                viewModel.getCurrentState().search,
                error
            )
        )
    }
}
