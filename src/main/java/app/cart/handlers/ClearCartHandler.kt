/*
 * Function object that passes cartLazy's product id and the cart type to onClearCart.
 */
package app.cart.handlers

import Y.l1_2
import cart.CartType
import app.product5.ProductBase
import productstate.ProductCallbacks

class ClearCartHandler(
    val cartLazy: l1_2,
    val actions: ProductCallbacks
) : (CartType) -> Unit {

    override fun invoke(cartType: CartType) {
        // The value is read on every call; this class does not cache it.
        val product = cartLazy.value as ProductBase
        actions.onClearCart.invoke(product.id, cartType)
    }
}
