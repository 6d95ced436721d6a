/*
 * Stores a new sorting in the state only while it is Content; any other state stays unchanged. In
 * either case it then calls refresh on filterEvents.
 */
package search4

import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchState
import app.search.SortingState

class SortingChangeHandler(
    private val viewModel: SearchViewModel

) : suspend (SortingState) -> Unit {

    override suspend operator fun invoke(it: SortingState) {
        viewModel.currentState = when (val currentState = viewModel.currentState) {
            is SearchState.Content -> currentState.copy(sorting = it)
            else -> currentState
        }
        viewModel.filterEvents.refresh()
    }
}
