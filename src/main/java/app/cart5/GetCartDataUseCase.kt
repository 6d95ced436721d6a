/*
 * Loads the regular and express carts from the server, stores each in the cart store and returns
 * both as a Cart. The regular cart goes through sendCartRequest, so an empty-cart error yields
 * empty details. It is saved before the express fetch, so a failing express call leaves it already
 * saved.
 */
package app.cart5

import errors.ErrorType
import app.cart3.Cart
import app.cart3.CartDetails
import soltatro.toCart
import errorhandling.errorType

class GetCartDataUseCase(
    private val depsManager: CartDepsManager
) : BaseCartDataUseCase(depsManager) {

    suspend operator fun invoke(): Cart {
        val cartDetailsResponse = sendCartRequest {
            depsManager.cartRepository.getCart()
                .toCart()
        }
        saveCartDetails(cartDetailsResponse)

        // A missing express address means an empty express cart
        val expressCart = try {
            depsManager.cartRepository
                .getExpressCart()
                .toCart()
        } catch (e: Throwable) {
            // Any other error, including an empty-cart error on the express call, propagates out
            // of invoke.
            if (e.errorType() == ErrorType.ADDRESS_EXPRESS_NOT_FOUND) {
                CartDetails()
            } else {
                throw e
            }
        }
        depsManager.productsInCartRepository.setCartDetails(expressCart)
        return Cart(cartDetailsResponse, expressCart)
    }
}
