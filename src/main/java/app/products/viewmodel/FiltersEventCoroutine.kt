/*
 * Applies a filter update. It rebuilds the filters part of the current search state, switches the
 * screen to Loading with every other field kept, then refreshes the main pager.
 */
package app.products.viewmodel

import app.filters.FilterState
import app.ui.state.FiltersState
import app.ui.state.SearchState
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

internal suspend fun ProductsViewModel.observeFiltersEvent(filterEvent: FilterState.UpdateFilters) {
    // Throws ClassCastException when the current state is not a SearchState.
    val state = getCurrentState2() as SearchState

    // A selected count of 0 gives a null badge text, while 3 gives "3".
    val filters = FiltersState(
        filters = filterEvent.filters,
        filtered = filterEvent.selectedCount.takeIf { it > 0 }
            ?.toString()
    )
    setCurrentState(
        state = SearchState.Loading(
            title = state.title,
            previousScreenTitle = state.previousScreenTitle,
            search = state.search,
            sorting = state.sorting,
            filters = filters,
            categories = state.categories
        )
    )
    // Only the main pager is refreshed here; the suggestion slider keeps its data.
    pager.refresh()
}
