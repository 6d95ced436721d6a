/*
 * Loads the filter and sorting options for the search screen, then puts the screen into Loading.
 * It first gets a city id, calling synchronize() for authorized users and getLocation() otherwise.
 * It then runs the filters and sortings requests concurrently in the given scope and waits for
 * both. Finally it sets a Loading state and calls events.refresh().
 */
package search4

import app.search.FiltersState
import app.search.SearchState
import app.search.SortingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.midabex.app.feature_search.screen.SearchViewModel

class FetchFiltersAndSortingCoroutine(val viewModel: SearchViewModel) {

    suspend fun fetch(scope: CoroutineScope) {
        val deps = viewModel.catalogInteractors

        val isAuth = deps.isUserAuthorizedInteractor.isUserAuthorized()
        val locationId = if (isAuth) {
            deps.getLocationInteractor.synchronize().cityOrDefault.id
        } else {
            deps.getLocationInteractor.getLocation().cityOrDefault.id
        }

        // The query text is read inside the async block, so it comes from the state at the moment
        // the block runs.
        val filtersDef = scope.async {
            val query = viewModel.currentState.searchFieldValue.annotatedString.text
            deps.getCatalogFiltersUseCase.invoke(null, locationId, query)
        }
        val sortersDef = scope.async {
            deps.getSearchSortingUseCase.getSearchSortings(null)
        }

        // The state is read again after the requests are started, so fields changed while waiting
        // are kept.
        val current = viewModel.currentState
        val newFields = current.searchFieldValue
        val newQuery = current.query
        val filtersState: FiltersState? = FiltersState(items = filtersDef.await().filters, null)
        val sorters = sortersDef.await()
        // The first sorting becomes the selected one. If the list is empty, first() throws
        // NoSuchElementException.
        val selectedSorting = sortersDef.await().first()
        val newSorting = SortingState(sorters, selectedSorting)

        val loading = SearchState.Loading(
            searchFieldValue = newFields,
            query = newQuery,
            sorting = newSorting,
            filters = filtersState
        )

        // The state is set before refresh, so the Loading state is already in place when refresh
        // runs.
        viewModel.setCurrentState(loading)
        viewModel.events.refresh()
    }
}
