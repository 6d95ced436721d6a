package app.catalog

import app.shop.SearchState

/**
 * Reports a load failure and switches to an error state that keeps the current search.
 */
private class LoadErrorHandler(private val viewModel: CatalogViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.dependencies.errorHandler.showError(error = error)

        viewModel.setState(
            SearchState.ErrorState(
                viewModel.currentState.search,
                error
            )
        )
    }
}
