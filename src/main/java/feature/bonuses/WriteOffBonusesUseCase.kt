/*
 * Writes off bonuses for the given cart id through the repository, converts the returned cart with
 * toCart, and passes it to saveCartDetails before returning it.
 */
package feature.bonuses

import app.cart5.BaseCartDataUseCase
import app.cart5.CartDepsManager
import app.cart3.CartDetails
import soltatro.toCart

class WriteOffBonusesUseCase(private val depsManager: CartDepsManager) : BaseCartDataUseCase(depsManager) {
    suspend operator fun invoke(id: Int): CartDetails {
        return depsManager.cartRepository.writeOffBonuses(id).cart.toCart().also {
            saveCartDetails(it)
        }
    }
}
