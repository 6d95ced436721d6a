/*
 * Stores the cart details from an update result in the cart state holder and posts at most one
 * success message, chosen by result type. Empty results only store the items, while bonus and
 * promo code results may also set a message. A result without cart details changes nothing.
 */
package app.cart.action

import app.R
import order.updates.CartDetailsResult
import order.updates.CartDetailsResult.BonusesResult
import order.updates.CartDetailsResult.EmptyResult
import order.updates.CartDetailsResult.PromocodeResult

internal suspend fun CartViewModel.observeCartUpdating(result: CartDetailsResult) {
    var toast: Int? = null
    result.cartDetails?.let { cartItems ->
        when (result) {
            is EmptyResult -> cartStateHolder.setCartItems(cartItems)
            is BonusesResult -> {
                cartStateHolder.setCartItems(cartItems)
                // Posts the message only when the write-off left no bonuses in the receipt as the balance has none.
                if (cartItems.receipt.usedBonuses == 0 && cartItems.availableBonuses == 0) {
                    toast = R.string.cart_bonus_removed_as_not_enough_bonuses
                }
            }
            is PromocodeResult -> {
                cartStateHolder.setCartItems(cartItems)
                val promoCode = cartItems.promoCode
                // A null or empty code posts no message.
                if (promoCode != null && promoCode.code != "") {
                    toast = R.string.cart_promocode_applied
                }
            }
        }
        // The message is resolved from its string resource id at posting time.
        toast?.also { value ->
            cartDeps.mainSuccessAction.post(resources.getString(value))
        }
    }
}
