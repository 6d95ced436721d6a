/*
 * Sets a product's favorite flag in both the base and express carts of the state holder, then
 * re-renders only once the cart has loaded.
 */
package app.cart.action

import app.cart3.Cart
import kotlinx.coroutines.flow.update
import order.updates.FavoritesUpdateResult

internal suspend fun CartViewModel.observeFavEvent(result: FavoritesUpdateResult) {
    val id = result.productId
    val addedToFavorites = result.hasFavorites
    cartStateHolder.state.update { cart ->
        Cart(
            base = cart.base.withFavorite(id, addedToFavorites),
            express = cart.express.withFavorite(id, addedToFavorites),
        )
    }
    if (loaded) render(cartStateHolder.getState())
}
