package app.cart.action

import app.cart3.Cart
import app.cart.state.findSuggestGridState
import app.cart2.CartStore
import kotlinx.coroutines.flow.update
import order.updates.FavoritesUpdateResult

/**
 * Both base and express stores get the favorite flag, since the product may be in either.
 */
internal suspend fun CartViewModel.observeFavEvent(result: FavoritesUpdateResult) {
    val id = result.productId
    val addedToFavorites = result.hasFavorites
    cartUseCases.cartStoreHolder.value.stateFlow.update { cart ->
        Cart(
            base = CartStore.updateItemsSelection(cart.base, id, addedToFavorites),
            express = CartStore.updateItemsSelection(cart.express, id, addedToFavorites),
        )
    }
    // Reapplies the stored state while keeping the current suggestion grid state.
    applyCartState(cartDeps.cartStoreRef.value.state, getCurrentState().findSuggestGridState())
}
