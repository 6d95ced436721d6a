/*
 * Shared base for the cart use cases, wrapping their server cart calls. executePendingCartRequest
 * sends a lambda to the pending cart manager's channel. When that lambda runs, it calls
 * sendCartRequest, posts a bonus or promocode informer text to the success sink, and returns the
 * details.
 */
package app.cart5

import errors.ErrorType
import app.cart3.CartDetails
import errorhandling.errorType
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.type.InformerType

open class BaseCartDataUseCase(
    private val depsManager: CartDepsManager
) {

    suspend fun executePendingCartRequest(cartRequest: suspend () -> CartDetails) {
        depsManager.pendingCartManager.cartRequests
            .send {
                val response = sendCartRequest(cartRequest)
                // Only the first matching informer is posted, and a null or unmatched informer
                // list posts nothing.
                response.informers?.firstOrNull {
                    it.type == InformerType.BONUS || it.type == InformerType.PROMOCODE
                }
                    ?.let {
                        depsManager.mainSuccessAction.post(it.description)
                    }
                response
            }
    }

    /**
     * An empty-cart server error becomes empty CartDetails, while any other ServerException is
     * rethrown.
     */
    suspend fun sendCartRequest(cartRequest: suspend () -> CartDetails): CartDetails {
        var cartDetailsResponse: CartDetails
        try {
            cartDetailsResponse = cartRequest()
        } catch (e: ServerException) {
            if (e.errorType() == ErrorType.EMPTY_CART_ERROR) {
                cartDetailsResponse = CartDetails()
            } else {
                throw e
            }
        }
        return cartDetailsResponse
    }

    /**
     * Pushes server cart details into the cart store through setCartItems.
     */
    fun saveCartDetails(cartDetails: CartDetails) {
        depsManager.productsInCartRepository.setCartItems(cartDetails)
    }
}
