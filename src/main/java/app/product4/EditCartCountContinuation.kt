/*
 * Sets a product's quantity to an entered amount in either the base cart or the alternative cart,
 * depending on the mode. An amount of zero removes the product from that cart instead of setting
 * its count to zero. Any other amount is passed through unchanged as the new count.
 */
package app.product4

import cartmode.CartMode
import eventparams.EventParams
import eventparams.EventParamsBuilder
import app.analytics.AnalyticsEvent
import app.product5.ProductDetails
import ru.midabex.app.feature_product.screen.ProductViewModel

suspend fun editCartCountContinuation(
    mode: CartMode,
    cartItem: ProductDetails,
    amount: Int,
    viewModel: ProductViewModel,
) {
    if (mode == CartMode.BASE) {
        // Only the base mode logs this event. It records the entered amount and the product id,
        // for example amount 5 for product 42.
        viewModel.analytics.tracker.log(AnalyticsEvent("card.cart.amount.enter", EventParams(
            EventParamsBuilder().apply {
                add(amount, "amount")
                add(cartItem.id, "productId")
            }.params.toMap(),
        )))
        // Zero is treated as removal, so the cart never receives a zero count for this product.
        if (amount == 0) {
            viewModel.useCases.removeFromCart.remove(
                cartId = cartItem.cartId,
                productId = cartItem.id,
            )
        } else {
            viewModel.useCases.editCart.setCount(
                productId = cartItem.id,
                cartId = cartItem.cartId,
                newCount = amount,
                blockType = null,
            )
        }
    } else {
        // The alternative cart follows the same rule, keyed by alternativeCartId, and logs no
        // analytics.
        if (amount == 0) {
            viewModel.useCases.alternativeCart.remove(
                cartId = cartItem.alternativeCartId,
                productId = cartItem.id,
            )
        } else {
            viewModel.useCases.alternativeCart.setCount(
                productId = cartItem.id,
                cartId = cartItem.alternativeCartId,
                newCount = amount,
            )
        }
    }
}
