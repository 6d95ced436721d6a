package app.cart5

import app.di.graph.CartRepository
import soltatro.toCart

/**
 * The express cart's changes for the screens that hold CartInteractors: each goes to the server's express cart
 * (CartApi v5), and the express cart it answers replaces the cart store's.
 */
class ExpressCartFacade(private val depsManager: CartDepsManager) {

    private val cartRepository: CartRepository get() = depsManager.cartRepository

    suspend fun addToExpressCart(productId: Int, count: Int) {
        cartRepository.addToExpressCart(productId, count)
        reload()
    }

    suspend fun deleteFromExpressCart(expressCartProductId: Int?, productId: Int) {
        cartRepository.deleteFromExpressCart(expressCartProductId ?: productId)
        reload()
    }

    private suspend fun reload() {
        val express = cartRepository.getExpressCart().toCart()
        depsManager.productsInCartRepository.state.value = depsManager.productsInCartRepository.state.value.copy(express = express)
    }
}
