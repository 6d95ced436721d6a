/*
 * Maps each pager state to a SearchState on the view model. Every new state copies the current
 * search field value, query, filters and sorting. Loading and Empty keep only those fields, Data
 * and PageLoading add the loaded products, and a first-page failure becomes an Error state that
 * holds the throwable. A failed later page only shows the error and leaves the state as it is. An
 * empty result also dispatches an analytics event carrying the search string.
 */
package search4

import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import analytics2.OrderingFinishFailEvent
import app.core.Pager
import ru.midabex.app.feature_search.screen.SearchViewModel
import app.search.SearchState
import app.search.distinctProducts
import app.product5.Product
import common.CartItemList

class PagerObserver(
    private val viewModel: SearchViewModel
) {

    /**
     * Every branch that sets a state casts currentState to SearchState, so currentState must
     * already hold one, or the cast throws.
     */
    suspend operator fun invoke(it: Pager.State<Product>) {
        when (it) {
            Pager.State.Loading -> {
                viewModel.currentState = SearchState.Loading(
                    searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                    query = (viewModel.currentState as SearchState).query,
                    filters = (viewModel.currentState as SearchState).filters,
                    sorting = (viewModel.currentState as SearchState).sorting
                )
            }

            is Pager.State.Data -> {
                // The products are the response items passed through distinctProducts(false) and
                // wrapped in a CartItemList.
                viewModel.currentState = SearchState.Content(
                    searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                    query = (viewModel.currentState as SearchState).query,
                    filters = (viewModel.currentState as SearchState).filters,
                    sorting = (viewModel.currentState as SearchState).sorting,
                    products = CartItemList(it.response.items.distinctProducts(false))
                )
            }

            is Pager.State.Error -> {
                // Each failure kind is handled differently: only a failed first page replaces the
                // screen state.
                when (val cause = it.cause) {
                    is Pager.LoadFailure.FirstPageFailed -> {
                        // Here the error is shown with false as the second argument, unlike the
                        // later-page branch, and the screen then switches to Error.
                        viewModel.dependencies.exceptionHandler.showError(cause.throwable, false)

                        viewModel.currentState = SearchState.Error(
                            searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                            query = (viewModel.currentState as SearchState).query,
                            filters = (viewModel.currentState as SearchState).filters,
                            sorting = (viewModel.currentState as SearchState).sorting,
                            error = cause.throwable
                        )
                    }

                    is Pager.LoadFailure.NewPageFailed -> {
                        // The state is left untouched, so products that are already loaded stay on
                        // screen while the error is shown.
                        viewModel.dependencies.exceptionHandler.showError(cause.throwable)
                    }
                }
            }

            // Dispatches the analytics event before the state changes to Empty.
            Pager.State.Empty -> {
                viewModel.dependencies.analytics.dispatch(
                    OrderingFinishFailEvent(
                        name = "search.empty.result",
                        params = AnalyticsParams(
                            ParamsBuilder().apply {
                                // A null searchQuery is logged as an empty searchString.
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

            is Pager.State.PageLoading -> {
                // Builds the same Content state as Data from the current response, so loaded
                // products stay visible while the next page loads.
                viewModel.currentState = SearchState.Content(
                    searchFieldValue = (viewModel.currentState as SearchState).searchFieldValue,
                    query = (viewModel.currentState as SearchState).query,
                    filters = (viewModel.currentState as SearchState).filters,
                    sorting = (viewModel.currentState as SearchState).sorting,
                    products = CartItemList(it.response.items.distinctProducts(false))
                )
            }
        }
    }
}
