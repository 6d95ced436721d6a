/*
 * Function object that forwards a new quantity and cart type for cartLazy's product to the
 * quantity callback.
 */
package app.cart.handlers

import Y.l1_2
import cart.CartType
import app.product5.ProductBase
import productstate.ProductCallbacks

class CartQuantityHandler(
    val cartLazy: l1_2,
    val actions: ProductCallbacks
) : (Int, CartType) -> Unit {

    override fun invoke(quantity: Int, cartType: CartType) {
        // The cast throws ClassCastException unless the value is a ProductBase.
        val product = cartLazy.value as ProductBase
        actions.onQuantityAction.onQuantityChanged(product.id, quantity, cartType)
    }
}
