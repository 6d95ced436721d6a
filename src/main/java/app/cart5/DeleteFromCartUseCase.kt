/*
 * Deletes a cart line by first removing it from the local store at its position, then queuing the
 * server delete through the pending request path.
 */
package app.cart5

import soltatro.toCart

class DeleteFromCartUseCase(private val depsManager: CartDepsManager) :
    BaseCartDataUseCase(depsManager) {
    suspend operator fun invoke(cartProductId: Int?, position: Int) {
        depsManager.productsInCartRepository.removeProduct(position)
        // A null cartProductId is looked up by position inside the queued lambda, so the lookup
        // runs when the request runs, after the local removal.
        executePendingCartRequest {
            depsManager.cartRepository
                .deleteFromCart(
                    cartProductId ?: depsManager.pendingCartManager.findCartProductId(position)
                )
                .cart
                .toCart()
        }
    }
}
