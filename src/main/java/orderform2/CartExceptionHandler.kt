/*
 * Handles failures of a coroutine for a promo code request on the order form. A non-empty code is
 * first tracked as a failed result. An empty-cart error then sends the user to the shop screen.
 * Any other error is shown for the ordering login reason, and the promo code state is reset.
 */
package orderform2

import analytics2.CartPromoCodeResultEvent
import app.error.LoginReason
import app.errors.getErrorType
import errors.ErrorType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

private class CartExceptionHandler(
    private val promoCode: String,
    private val viewModel: OrderFormViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // An empty code has no failure event tracked.
        if (promoCode.isNotEmpty()) {
            viewModel.dependencies.analytics.track(CartPromoCodeResultEvent(promoCode, false))
        }

        if (throwable.getErrorType() == ErrorType.EMPTY_CART_ERROR) {
            viewModel.openShopScreen()
        } else {
            viewModel.errorDependencies.exceptionHandler.showError(throwable, needToUserIfCountIsKnown = true, LoginReason.ORDERING)
            // AddressMerger(promoCode) puts the typed code back into the first field and keeps the
            // current description; the current title moves into the third field.
            viewModel.updatePromocodeState(false, true, actionMode = null, promoCode = AddressMerger(promoCode))
        }
    }
}
