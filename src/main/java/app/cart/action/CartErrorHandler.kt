/*
 * Handles a failed cart request. When a promo code was entered, it first logs a failed promo-code
 * result. An empty-cart error then triggers a cart refresh; any other error is shown with an
 * ordering login reason, and the input state is restored with the same code.
 */
package app.cart.action

import analytics2.CartPromoCodeResultEvent
import app.cart10.CartAction
import app.error.LoginReason
import errorhandling.errorType
import errors.ErrorType

class CartErrorHandler(
    private val message: String,
    private val viewModel: CartViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // An empty message means no code was entered, so no analytics event is sent.
        if (message.isNotEmpty()) {
            viewModel.appDeps.analytics.log(CartPromoCodeResultEvent(promoCode = message, result = false))
        }
        val errorType = error.errorType()
        when (errorType) {
            ErrorType.EMPTY_CART_ERROR -> {
                viewModel.dispatchAction(CartAction.OnPullToRefresh)
            }

            else -> {
                viewModel.appDeps.exceptionHandler.showError(
                    throwable = error,
                    shouldShowError = true,
                    reasonToLogin = LoginReason.ORDERING,
                )
                viewModel.updateInputState(false, true, null) { message }
            }
        }
    }
}
