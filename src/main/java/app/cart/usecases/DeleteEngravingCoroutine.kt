/*
 * Removes one engraving from a cart item. It runs DeleteEngravingSuspend with the cart repository
 * through that repository's token manager, then converts the returned cart with toCart.
 */
package app.cart.usecases

import app.di.graph.DeleteEngravingSuspend
import soltatro.toCart

class DeleteEngravingCoroutine(private val source: DeleteEngravingUseCase, private val itemId: Int, private val engravingId: Int) {

    suspend fun invoke() =
        source.dataSource.cartRepository.run {
            tokenManager.execute(
              DeleteEngravingSuspend(
                this,
                itemId,
                engravingId
              )
            ).cart.toCart()
        }
}
