package app.promocode

import app.cart3.CartDetails
import app.cart5.BaseCartDataUseCase
import app.cart5.CartDepsManager
import app.di.graph.applyPromoCodeSuspend
import ru.teldevex.petshop.network.models.request.CartPromoCodeBody
import ru.teldevex.petshop.network.models.response.CartResponse
import soltatro.toCart

/**
 * The order form's promo code change: the code (an empty one removes it) is applied to the cart on the server, and
 * the cart it returns is stored and given back (its promoCode is the one now applied).
 */
class ChangePromoCodeUseCase(private val depsManager: CartDepsManager) : BaseCartDataUseCase(depsManager) {

    suspend operator fun invoke(promoCode: String): CartDetails {
        val repository = depsManager.cartRepository
        val cart = (repository.tokenManager.withToken(applyPromoCodeSuspend(repository, CartPromoCodeBody(promoCode))) as CartResponse).cart.toCart()
        saveCartDetails(cart)
        return cart
    }
}
