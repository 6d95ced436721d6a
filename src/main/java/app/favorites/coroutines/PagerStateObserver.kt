package app.favorites.coroutines

import app.core.Pager
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import favorites2.FavoritesState

/**
 * Maps each pager state onto a favorites screen state; every branch keeps the current search value
 * so the query survives reloads and errors.
 */
class PagerStateObserver(
    private val viewModel: FavoritesViewModel,
) {
    suspend operator fun invoke(state: Pager.State) {
        with(viewModel) {
            when (state) {
                // Loading resets the screen to a bare loading state, dropping any items already
                // shown.
                Pager.State.Loading ->
                    setCurrentState(
                        FavoritesState.LoadingState(
                            navArgs.screenTitle,
                            currentState.searchValue
                        )
                    )
                is Pager.State.PageLoading -> setCurrentState(
                    withItems(currentState, state.response.items)
                )
                is Pager.State.Error -> {
                    val failure = state.cause
                    // A failed later page only reports the error and leaves the loaded items on
                    // screen.
                    when (failure) {
                        is Pager.LoadFailure.NewPageFailed -> errorHandler.showError(
                            failure.throwable
                        )
                        // A failed first page replaces the list with the error screen
                        is Pager.LoadFailure.FirstPageFailed -> {
                            // Passing false here, and to ErrorState, differs from the
                            // NewPageFailed branch, which uses the single-argument showError.
                            errorHandler.showError(failure.throwable, false)
                            setCurrentState(
                                FavoritesState.ErrorState(
                                    navArgs.screenTitle,
                                    currentState.searchValue,
                                    failure.throwable,
                                    false,
                                )
                            )
                        }
                    }
                }
                is Pager.State.Data ->
                    setCurrentState(withItems(currentState, state.response.items))
                // Empty carries only the title and search value, so a query with no matches shows
                // the empty screen rather than an empty list.
                Pager.State.Empty ->
                    setCurrentState(
                        FavoritesState.FavoritesEmptyContent(
                           navArgs.screenTitle,
                            currentState.searchValue
                        )
                    )
            }
        }
    }
}
