/*
 * Applies a filter update to the search screen. It rebuilds the state as Loading with the new
 * filter items and selected count, keeps the current query and sorting, then calls refresh on
 * filterEvents.
 */
package search4

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.filters.FilterState
import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.FiltersState
import app.search.SearchState

class FiltersEventHandler(
    private val viewModel: SearchViewModel
): suspend (FilterState.UpdateFilters) -> Unit {

    override suspend operator fun invoke(it: FilterState.UpdateFilters) {
        val query = (viewModel.currentState as SearchState).query
        // The cursor goes to the end of the query: for example, "milk" gives selection 4..4. A
        // selected count of 0 or less leaves the badge text null, so no count is shown.
        viewModel.currentState = SearchState.Loading(
            searchFieldValue = TextFieldValue(query, selection = TextRange(query.length, query.length)),
            query = query,
            sorting = (viewModel.currentState as SearchState).sorting,
            filters = FiltersState(
                items = it.filters,
                selectedFiltersCount = it.selectedCount.takeIf { it > 0 }
                    ?.toString()
            )
        )
        // Runs only after the new state is set, so the refresh comes once the new filters are
        // stored.
        viewModel.filterEvents.refresh()
    }
}
