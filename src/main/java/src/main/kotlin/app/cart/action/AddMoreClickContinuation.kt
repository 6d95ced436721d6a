/*
 * Adds one more unit of a cart product by requesting its non-deleted row count plus one under base
 * delivery.
 */
package app.cart.action

import app.cart3.DeliveryType
import app.cart6.CartListItem
import app.cart10.CartViewState

internal suspend fun CartViewModel.onAddMoreClick(
    state: CartViewState.Content,
    id: Int,
) {
    val cartEntities = state.cartData.filterIsInstance<CartListItem.Product>().filter { entity ->
        entity.cartProduct.productId == id && !entity.isDeleted
    }
    if (cartEntities.isEmpty()) return
    // Uses the first matching row's cart product id; two matching rows request a count of 3.
    val combinedId = cartEntities.first().cartProduct.cartProductId
    updateItemCount(id, combinedId, cartEntities.size + 1, DeliveryType.BASE)
}
