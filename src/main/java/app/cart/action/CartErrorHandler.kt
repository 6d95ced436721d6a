package app.cart.action

import analytics2.CartPromoCodeResultEvent
import app.error.ErrorType
import app.error.LoginReason
import app.error.type

/**
 * Reports a failed promo code, then either reloads the profile for an empty cart or shows the
 * error and restores the entered code.
 */
class CartErrorHandler(
    private val message: String,
    private val viewModel: CartViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // An empty message means no promo code was involved, so no analytics event is logged.
        if (message.isNotEmpty()) {
            viewModel.dependencies.analytics.log(CartPromoCodeResultEvent(error = message, success = false))
        }
        val errorType = error.type
        when (errorType) {
            ErrorType.EMPTY_CART_ERROR -> {
                viewModel.cartUseCases.profile.source.reload()
            }

            else -> {
                viewModel.dependencies.errorHandler.showError(
                    error = error,
                    bottom = true,
                    reason = LoginReason.ORDERING,
                )
                // Puts the rejected code back into the input so the user can edit it rather than
                // retype it.
                viewModel.updateInputState(false, true, null) { it.copy(promoCode = message) }
            }
        }
    }
}
