/*
 * Sends the auto order ON or OFF status for the cart under a token and converts the returned cart
 * to CartDetails. It then stores that cart through the base class's saveCartDetails and returns
 * it.
 */
package app.cart.usecases

import app.di.graph.AutoOrderStatusUpdater
import app.di.graph.CartRepository
import app.cart5.BaseCartDataUseCase
import app.cart5.CartDepsManager
import app.cart3.CartDetails
import soltatro.toCart
import ru.teldevex.petshop.network.models.request.CartAutoOrderStatusBody

class UpdateAutoOrderStatusUseCase(
    private val cartRepository: CartRepository,
    depsManager: CartDepsManager,
) : BaseCartDataUseCase(depsManager) {

    suspend operator fun invoke(isEnabled: Boolean): CartDetails {
        val body = when (isEnabled) {
            true -> CartAutoOrderStatusBody(
                status = ru.teldevex.petshop.network.models.type.AutoOrderStatusType.ON,
            )
            false -> CartAutoOrderStatusBody(
                status = ru.teldevex.petshop.network.models.type.AutoOrderStatusType.OFF,
            )
        }

        val response = cartRepository.tokenManager.withToken(AutoOrderStatusUpdater(cartRepository, body)::invoke)

        val cart = response.cart.toCart()
        // Saved before returning, so the stored cart and the returned one are the same object.
        saveCartDetails(cart)
        return cart
    }
}
