/*
 * Passes the inverse of isFavorite to the favorites interactor for productId.
 */
package app.cart.action

private suspend fun CartViewModel.setProductFavoriteById(productId: Int, isFavorite: Boolean) {
    setFavoritesStateInteractor.setFavoriteState(productId, isFavorite.not())
}
