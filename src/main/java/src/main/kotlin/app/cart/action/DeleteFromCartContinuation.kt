/*
 * Removes a cart product: engravable products with more than one copy get their amount updated,
 * and all others change amount by their cart product id, which must be non-null.
 */
package app.cart.action

import app.cart3.CartProduct
import app.cart.domain.DeliveryType

internal suspend fun CartViewModel.deleteFromCart(
    product: CartProduct,
    initialCount: Int,
    selectedTab: DeliveryType,
) {
    val count = countSameProducts(product)
    if (product.canBeEngraved && count > 1) {
        updateProductAmount(product)
    } else {
        val cartProductId = requireNotNull(product.product.productBaseInfo.cartProductId)
        changeAmount(initialCount, cartProductId, selectedTab)
    }
}
