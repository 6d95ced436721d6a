package app.cart.action

import order.updates.BonusesResult
import order.updates.CartDetailsResult
import order.updates.EmptyResult
import order.updates.PromocodeResult

internal suspend fun CartViewModel.observeCartUpdating(result: CartDetailsResult) {
    // Only one message is posted, and only bonus and promocode results can set it.
    var toast: Int? = null
    result.getCartDetails().let { cartItems ->
        when (result) {
            is EmptyResult -> cartStateHolder.setCartItems(result.getCartDetails())
            is BonusesResult -> {
                // Posts the message only when the receipt still shows a positive bonus amount.
                if (cartItems.receipt.bonusAmount > 0) {
                    toast = R.string.cart_bonus_removed_as_not_enough_bonuses
                }
            }
            is PromocodeResult -> {
                val promoCode = cartItems.promoCode
                // A promo code with an empty code counts as not applied.
                if (promoCode != null && promoCode.code != String.EMPTY) {
                    toast = R.string.cart_promocode_applied
                }
            }
        }
        toast?.also { value ->
            cartDeps.messages.post(resources.getString(value))
        }
    }
}
