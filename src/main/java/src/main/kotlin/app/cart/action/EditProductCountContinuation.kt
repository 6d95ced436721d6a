/*
 * Sets a product's cart count to either its current count plus an increase or an entered count,
 * and removes the product when the result is zero; a null product does nothing.
 */
package app.cart.action

import app.cart3.CartProduct
import app.cart.domain.DeliveryType
import app.cart6.DeletedId

internal suspend fun CartViewModel.editProductCountInCart(
    product: CartProduct?,
    enteredCount: Int?,
    increase: Int?,
    initialCount: Int,
    selectedTab: DeliveryType,
) {
    product ?: return
    val productCount = product.product.productBaseInfo.countInCart
    // increase wins over enteredCount, so count 3 with increase -1 gives 2; when both are null
    // this throws.
    val finalValue = increase?.plus(productCount) ?: enteredCount
    ?: error("countDifference or enteredCount shouldn't be null")
    val key = DeletedId(initialCount, selectedTab, null)
    runCatching {
        val cartProductId = product.product.productBaseInfo.cartProductId
        if (finalValue == 0) {
            // The key pairs initialCount with the tab and stays in pendingRemovals after a
            // successful call.
            pendingRemovals.add(key)
            changeAmount(initialCount, requireNotNull(cartProductId), selectedTab)
        } else {
            updateItemCount(initialCount, cartProductId, finalValue, selectedTab)
        }
    }.onFailure {
        // Drop the pending removal mark before rethrowing the failure
        pendingRemovals.remove(key)
    }.getOrThrow()
}
