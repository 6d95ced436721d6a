package app.favorites.coroutines

import ru.midabex.app.feature_favorites.screen.FavoritesViewModel

/**
 * Sends the opposite of the current flag: true unfavorites the product, false favorites it.
 */
private suspend fun FavoritesViewModel.favoriteIconClickContinuation(id: Int, isFavoriteState: Boolean) {
    with(favoritesDeps) {
        setFavoritesStateInteractor.setFavoriteState(
            favoriteId = id,
            isFavorite = isFavoriteState.not(),
        )
    }
}
