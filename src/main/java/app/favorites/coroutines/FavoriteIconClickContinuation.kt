/*
 * Toggles a product's favorite flag by sending the negation of the passed-in current state.
 */
package app.favorites.coroutines

import ru.midabex.app.feature_favorites.screen.FavoritesViewModel

internal suspend fun FavoritesViewModel.favoriteIconClickContinuation(id: Int, isFavoriteState: Boolean) {
    with(favoritesDepsManager) {
        setFavoritesStateInteractor(
            productId = id,
            isFavorite = isFavoriteState.not(),
        )
    }
}
