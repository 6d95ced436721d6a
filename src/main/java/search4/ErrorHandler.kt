/*
 * Handles a search failure in two steps. It first shows the error, then replaces the current state
 * with SearchState.Error.
 */
package search4

import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchState

class ErrorHandler(val viewModel: SearchViewModel) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        viewModel.dependencies.exceptionHandler.showError(cause)

        // The field value, query, sorting and filters are copied over, so the search bar still
        // shows the user's text in the Error state.
        val state = viewModel.currentState
        val new = SearchState.Error(
            searchFieldValue = state.searchFieldValue,
            query = state.query,
            sorting = state.sorting,
            filters = state.filters,
            error = cause,
        )
        viewModel.setCurrentState(new)
    }
}
