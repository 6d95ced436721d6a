/*
 * Turns each pair of pager state and suggestions into the view model's SearchState. Every branch
 * reads the current state and builds a new variant: Loading, Empty, Content with built items, or
 * Error. The new state carries over title, previousScreenTitle, search, sorting, filters and
 * categories unchanged. All reads and writes run inside the DEFAULT_INDEX receiver scope. A
 * new-page failure only reports the error and writes no state, so whatever the screen showed stays
 * in place.
 */
package app.products.viewmodel

import app.core.Pager
import app.ui.state.SearchState
import app.ui.state.SearchUtils
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

class PagerStateUiUpdater(
    val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(pagerStatePair: Pair<Pager.State, Pager.Response?>) {
        // suggests is the nullable second half of the pair. It is passed unchanged to
        // buildItemsWithSuggestions in both branches that build content.
        val (pagerState, suggests) = pagerStatePair

        when (pagerState) {
            // Loading receives only the carried header fields, so no product items are passed to
            // it.
            Pager.State.Loading -> {
                with(ProductsViewModel.DEFAULT_INDEX) {
                    val currentState = viewModel.getCurrentState2()
                    viewModel.setCurrentState2(
                        SearchState.Loading(
                            title = currentState.title,
                            previousScreenTitle = currentState.previousScreenTitle,
                            search = currentState.search,
                            sorting = currentState.sorting,
                            filters = currentState.filters,
                            categories = currentState.categories
                        )
                    )
                }
            }

            // Empty likewise gets only the carried header fields and no items.
            Pager.State.Empty -> {
                with(ProductsViewModel.DEFAULT_INDEX) {
                    val currentState = viewModel.getCurrentState2()
                    viewModel.setCurrentState2(
                        SearchState.Empty(
                            title = currentState.title,
                            previousScreenTitle = currentState.previousScreenTitle,
                            search = currentState.search,
                            sorting = currentState.sorting,
                            filters = currentState.filters,
                            categories = currentState.categories
                        )
                    )
                }
            }

            is Pager.State.PageLoading -> {
                // PageLoading still carries a response, so the items it already holds are shown as
                // Content while the state remains PageLoading.
                with(ProductsViewModel.DEFAULT_INDEX) {
                    val currentState = viewModel.getCurrentState2()

                    // Items are built in two steps. The response items and the region id from app
                    // config go through wrapAndDistinct, and its result is then combined with
                    // suggests and resources.
                    val items = SearchUtils.buildItemsWithSuggestions(
                        products = SearchUtils.wrapAndDistinct(
                            data = pagerState.response.items,
                            regionId = viewModel.depsManager.appConfig.get().settings.regionId,
                        ),
                        suggests = suggests,
                        resources = viewModel.resources,
                    )

                    // products is set to the freshly built list, not appended to the previous
                    // Content's products. The shown list is therefore exactly what the current
                    // response holds.
                    viewModel.setCurrentState2(
                        SearchState.Content(
                            title = currentState.title,
                            previousScreenTitle = currentState.previousScreenTitle,
                            search = currentState.search,
                            sorting = currentState.sorting,
                            filters = currentState.filters,
                            categories = currentState.categories,
                            products = items
                        )
                    )
                }
            }

            is Pager.State.Data -> {
                // Data builds Content the same way PageLoading does. The two branches differ only
                // in the pager state they match.
                with(ProductsViewModel.DEFAULT_INDEX) {
                    val currentState = viewModel.getCurrentState2()

                    val items = SearchUtils.buildItemsWithSuggestions(
                        products = SearchUtils.wrapAndDistinct(
                            data = pagerState.response.items,
                            regionId = viewModel.depsManager.appConfig.get().settings.regionId,
                        ),
                        suggests = suggests,
                        resources = viewModel.resources,
                    )

                    viewModel.setCurrentState2(
                        SearchState.Content(
                            title = currentState.title,
                            previousScreenTitle = currentState.previousScreenTitle,
                            search = currentState.search,
                            sorting = currentState.sorting,
                            filters = currentState.filters,
                            categories = currentState.categories,
                            products = items
                        )
                    )
                }
            }

            is Pager.State.Error -> {
                when (val cause = pagerState.cause) {
                    is Pager.LoadFailure.FirstPageFailed -> {
                        // On a first-page failure, the throwable is reported through errorHandler
                        // and also stored in the Error state that replaces the screen.
                        with(ProductsViewModel.DEFAULT_INDEX) {
                            viewModel.dependencies.errorHandler.showError(
                                cause.throwable,
                                false
                            )

                            // The state is read again here, after showError has returned.
                            val currentState = viewModel.getCurrentState2()
                            viewModel.setCurrentState2(
                                SearchState.Error(
                                    title = currentState.title,
                                    previousScreenTitle = currentState.previousScreenTitle,
                                    search = currentState.search,
                                    sorting = currentState.sorting,
                                    filters = currentState.filters,
                                    categories = currentState.categories,
                                    error = cause.throwable
                                )
                            )
                        }
                    }

                    is Pager.LoadFailure.NewPageFailed -> {
                        // A new-page failure uses the one-argument showError and leaves the
                        // current state untouched, so already shown Content stays visible.
                        with(ProductsViewModel.DEFAULT_INDEX) {
                            viewModel.dependencies.errorHandler.showError(
                                cause.throwable
                            )
                        }
                    }
                }
            }
        }
    }
}
