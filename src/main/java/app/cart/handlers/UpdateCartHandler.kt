/*
 * Function object that passes cartLazy's product id and the cart type to onUpdateCart.
 */
package app.cart.handlers

import Y.l1_2
import cart.CartType
import app.product5.ProductBase
import productstate.ProductCallbacks

class UpdateCartHandler(
    val cartLazy: l1_2,
    val actions: ProductCallbacks
) : (CartType) -> Unit {

    override fun invoke(cartType: CartType) {
        // Throws ClassCastException when the value is not a ProductBase.
        val product = cartLazy.value as ProductBase
        actions.onUpdateCart.invoke(product.id, cartType)
    }
}
