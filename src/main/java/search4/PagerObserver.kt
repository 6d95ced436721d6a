package search4

import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import analytics2.OrderingFinishFailEvent
import app.core.Pager
import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchState
import search.distinctProducts

class PagerObserver(
    private val viewModel: SearchViewModel
) {

    /**
     * Each branch rebuilds state from the current SearchState's field, query, filters and sorting,
     * so currentState must already be a SearchState or the casts throw.
     */
    suspend operator fun invoke(it: Pager.State) {
        when (it) {
            Pager.State.Empty -> {
                viewModel.currentState = SearchState.Loading(
                    searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                    query = (viewModel.currentState as SearchState).query,
                    filters = (viewModel.currentState as SearchState).filters,
                    sorting = (viewModel.currentState as SearchState).sorting
                )
            }

            is Pager.State.Data -> {
                viewModel.currentState = SearchState.Content(
                    searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                    query = (viewModel.currentState as SearchState).query,
                    filters = (viewModel.currentState as SearchState).filters,
                    sorting = (viewModel.currentState as SearchState).sorting,
                    products = it.response.items.distinctProducts(viewModel.cityInteractor.repository.current().city.regionId)
                )
            }

            is Pager.State.Error -> {
                // Only a first-page failure replaces the screen with an error; a later page
                // failure shows a message and keeps the loaded products.
                when (val cause = it.cause) {
                    is Pager.LoadFailure.FirstPageFailed -> {
                        // The false argument sets this first-page error apart from the later-page
                        // call below, which passes no such flag.
                        viewModel.dependencies.errorHandler.showError(cause.throwable, false)

                        viewModel.currentState = SearchState.Error(
                            searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                            query = (viewModel.currentState as SearchState).query,
                            filters = (viewModel.currentState as SearchState).filters,
                            sorting = (viewModel.currentState as SearchState).sorting,
                            error = cause.throwable
                        )
                    }

                    is Pager.LoadFailure.NewPageFailed -> {
                        viewModel.dependencies.errorHandler.showError(cause.throwable)
                    }
                }
            }

            // An empty result is reported to analytics before the Empty state is set, so the event
            // is sent even if the cast below throws.
            Pager.State.NothingFound -> {
                viewModel.dependencies.analytics.dispatch(
                    OrderingFinishFailEvent(
                        action = "search.empty.result",
                        params = AnalyticsParams(
                            ParamsBuilder().apply {
                                putString(
                                    "searchString",
                                    viewModel.searchQuery?.query ?: ""
                                )
                            }.params.toMap()
                        )
                    )
                )

                viewModel.currentState =
                    SearchState.Empty(
                        searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                        query = (viewModel.currentState as SearchState).query,
                        filters = (viewModel.currentState as SearchState).filters,
                        sorting = (viewModel.currentState as SearchState).sorting
                    )
            }

            is Pager.State.Appending -> {
                // Appending keeps showing Content with the items received so far while the next
                // page loads.
                viewModel.currentState = SearchState.Content(
                    searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                    query = (viewModel.currentState as SearchState).query,
                    filters = (viewModel.currentState as SearchState).filters,
                    sorting = (viewModel.currentState as SearchState).sorting,
                    products = it.response.items.distinctProducts(viewModel.cityInteractor.repository.current().city.regionId)
                )
            }
        }
    }
}
