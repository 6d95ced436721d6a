/*
 * Starts a search when the keyboard's search action is pressed. It reads the typed text and shows
 * a loading state with no filters. It then fetches catalog filters for that query and the user's
 * city, and shows a second loading state that carries them. After the filter request returns, the
 * state is read again, so field edits made while it ran are kept.
 */
package search4

import app.search.FiltersState
import app.search.SearchState
import ru.midabex.app.feature_search.screen.SearchViewModel

internal class ImeSearchClickedAction(
    private val viewModel: SearchViewModel,
) {

    suspend operator fun invoke() {
        // The cast throws if the view model holds any state that is not a SearchState.
        val state = viewModel.currentState as SearchState
        val query = state.searchFieldValue.annotatedString.text
        // An empty or whitespace-only query, such as "   ", returns without changing state.
        if (query.isEmpty() || query.isBlank()) return

        // Loading is shown before the filter request so the screen updates while the request is
        // running.
        viewModel.setCurrentState(
            SearchState.Loading(
                searchFieldValue = state.searchFieldValue,
                query = query,
                sorting = state.sorting,
                filters = null
            )
        )
        // left out: viewModel.searchJob = null (SearchViewModel has no searchJob in any version; its jobs are keyed by launchJob)

        val filters = viewModel.catalogInteractors.getCatalogFiltersUseCase(
            null,
            cityId = viewModel.catalogInteractors.getLocationInteractor.getLocation().cityOrDefault.id,
            searchText = (viewModel.currentState as SearchState).query
        ).filters

        // Rebuilt from the current state, not from `state`, so nothing set during the request is
        // overwritten.
        val loadingStateWithFilters = (viewModel.currentState as SearchState)
            .run {
                SearchState.Loading(
                    searchFieldValue = searchFieldValue,
                    query = this.query,
                    sorting = sorting,
                    filters = FiltersState(items = filters, selectedFiltersCount = null)
                )
            }
        viewModel.setCurrentState(loadingStateWithFilters)

        // Called last, after the state with filters is set.
        viewModel.events.refresh()
    }
}
