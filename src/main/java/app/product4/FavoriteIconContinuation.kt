package app.product4

import app.product5.ProductDetails
import ru.midabex.app.feature_product.screen.ProductViewModel

/**
 * Toggles a product's favorite flag by sending the opposite of its current isFavorite value.
 */
suspend fun ProductViewModel.favoriteIconContinuation(cartItem: ProductDetails) {
    useCases.favorites.setFavorite(cartItem.id, !cartItem.isFavorite)
}
