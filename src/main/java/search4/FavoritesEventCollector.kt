package search4

import order.updates.FavoritesUpdateResult
import ru.midabex.app.feature_search.screen.SearchViewModel
import updates.FilterEvent

class FavoritesEventCollector(
    private val viewModel: SearchViewModel
) {

    /**
     * Forwards every favorites update into the filter event stream as an UpdateFavorites item,
     * without changing search state.
     */
    suspend operator fun invoke(it: FavoritesUpdateResult) {
        viewModel.filterEvents.updateItems(FilterEvent.UpdateFavorites(it))
    }
}
