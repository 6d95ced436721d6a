/*
 * Applies a refreshed cart result to the order form: an empty result closes the form with an
 * error, and any other result replaces the cart, may show an error message, and then rebuilds the
 * order items.
 */
package orderform2

import order.updates.CartDetailsResult
import ru.teldevex.petshop.R

suspend fun OrderFormViewModel.handleCartDataUpdate(detailsResult: CartDetailsResult) {
    if (detailsResult is CartDetailsResult.EmptyResult) {
        showErrorAndClose()
    } else {
        cartDelivery.cart = detailsResult.cartDetails
        val resId = when {
            // The bonuses message is shown only when bonuses are actually used, so usedBonuses of
            // 0 shows nothing.
            detailsResult is CartDetailsResult.BonusesResult && detailsResult.cartDetails.receipt.usedBonuses > 0 -> R.string.activate_bonuses_error
            detailsResult is CartDetailsResult.PromocodeResult -> R.string.promo_code_error
            else -> null
        }
        resId?.let { cartDelivery.onErrorMessage(it) }
        updateOrderItems()
    }
}
