package app.catalog

import androidx.lifecycle.viewModelScope
import app.shop.SearchState
import location.CitySelection

class ObserveInitHandler(
    private val viewModel: CatalogViewModel,
) {

    /**
     * The selection is unused; the content load is tracked on viewModelScope, and a failure
     * becomes ErrorState with the current search.
     */
    suspend operator fun invoke(selection: CitySelection) {
        viewModel.launchTracked(
            viewModel.viewModelScope,
            { FetchCatalogMainContent(viewModel).invoke(scope = this) },
            { error ->
                viewModel.setCurrentState(SearchState.ErrorState(
                    search = (viewModel.getCurrentState() as SearchState).search,
                    error = error,
                ))
            },
        )

        // Runs right after the load is launched, without waiting for it to finish.
        // left out (this handler is another version's: CatalogViewModel, like the first commit's MainViewModel body, has no deps; cityChangedHandler and its handle() are declared nowhere): viewModel.deps.cityChangedHandler.handle()
    }
}
