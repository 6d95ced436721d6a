/*
 * Wraps nullable CartDetails in result kinds. EmptyResult can only be obtained as the single
 * shared `empty` instance, which holds a default CartDetails.
 */
package order.updates

import app.cart3.CartDetails

sealed class CartDetailsResult(open val cartDetails: CartDetails?) {

    class EmptyResult private constructor(cartDetails: CartDetails) : CartDetailsResult(cartDetails) {
        companion object {
            val empty = EmptyResult(CartDetails())
        }
    }
    data class BonusesResult(override val cartDetails: CartDetails) : CartDetailsResult(cartDetails)
    data class PromocodeResult private constructor(override val cartDetails: CartDetails) : CartDetailsResult(cartDetails)
}
