package app.catalog

import androidx.lifecycle.viewModelScope
import app.selection.CitySelection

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
                viewModel.currentState = SearchState.ErrorState(
                    search = (viewModel.currentState as SearchState).search,
                    error = error,
                )
            },
        )

        // Runs right after the load is launched, without waiting for it to finish.
        viewModel.deps.cityChangedHandler.handle()
    }
}
