package app.products.viewmodel

import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

/**
 * Forwards a favorite toggle to the favorites interactor, passing the negation of newState.
 */
internal suspend inline fun ProductsViewModel.productFavoriteClicked(
    productId: Int,
    newState: Boolean,
) {
    setFavoritesStateInteractor.setFavoriteState(productId, !newState)
}
