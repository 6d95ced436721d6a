/*
 * Maps each pager state emitted while loading favorites onto the view model's screen state.
 * Loading, empty and error screens carry over the previous screen title from args and the current
 * search value, so the search text survives the transition. Page and data states merge the
 * received items into content through contentWithFavorites. Page failures are split between a
 * shown error that keeps the list and a full error screen.
 */
package app.favorites.coroutines

import app.core.Pager
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import favorites2.FavoritesState
import favorites2.FavoriteProductItem

/**
 * Holds the view model and is invoked once per pager state. It reads currentState at each call, so
 * results depend on the state as it stands at that moment.
 */
class PagerStateObserver(
    private val viewModel: FavoritesViewModel,
) {
    suspend operator fun invoke(state: Pager.State<FavoriteProductItem>) {
        with(viewModel) {
            when (state) {
                // A full reload replaces any shown content with the loading screen.
                Pager.State.Loading ->
                    setCurrentState(
                        FavoritesState.Loading(
                            args.previousScreenTitle,
                            currentState.searchValue
                        )
                    )
                is Pager.State.PageLoading -> setCurrentState(
                    contentWithFavorites(currentState, state.response.items)
                )
                is Pager.State.Error -> {
                    val failure = state.cause
                    // A failed later page only reports the error and leaves the already loaded
                    // items on screen.
                    when (failure) {
                        is Pager.LoadFailure.NewPageFailed -> dependencies.exceptionHandler.showError(
                            failure.throwable
                        )
                        // A failed first page replaces the list with the error screen
                        is Pager.LoadFailure.FirstPageFailed -> {
                            dependencies.exceptionHandler.showError(failure.throwable, false)
                            setCurrentState(
                                FavoritesState.Error(
                                    args.previousScreenTitle,
                                    currentState.searchValue,
                                    false,
                                    failure.throwable,
                                )
                            )
                        }
                    }
                }
                is Pager.State.Data ->
                    setCurrentState(contentWithFavorites(currentState, state.response.items))
                // No results switch to the empty screen, while the search value is kept.
                Pager.State.Empty ->
                    setCurrentState(
                        FavoritesState.FavoritesEmptyContent(
                           args.previousScreenTitle,
                            currentState.searchValue
                        )
                    )
            }
        }
    }
}
