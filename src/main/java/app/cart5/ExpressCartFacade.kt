package app.cart5

import app.cart.PendingExpressCartManager
import app.cart2.CartStore
import app.cart3.CartDetails
import app.cart3.CartProduct
import app.di.graph.CartRepository
import kotlinx.coroutines.flow.update
import ru.teldevex.petshop.network.models.request.EditCartBody
import soltatro.toCart

/**
 * The express cart's edits from the product tiles and the product card (callers name it expressCartInteractor):
 * add a product, change its count, remove it. Each answer of the server becomes the express cart of the cart store.
 */
class ExpressCartFacade(
    private val cartRepository: CartRepository,
    private val productsInCartRepository: CartStore,
    private val pendingExpressCartManager: PendingExpressCartManager,
) {

    /** Queued on the express queue: its answer becomes the express cart, its failure shows the server's message. */
    suspend fun addToExpressCart(product: CartProduct, count: Int) = pendingExpressCartManager.cartRequests.send {
        addToExpressCartRequest(AddToExpressCartDeps(cartRepository, productsInCartRepository, pendingExpressCartManager), product, count)
    }

    /** [existId] is the product's line in the express cart. */
    suspend fun editExpressCart(productId: Int, existId: Int?, newCount: Int) = save(
        cartRepository.tokenManager.withToken { token ->
            cartRepository.cartApi.editExpressCartProduct(token, existId ?: lineOf(productId), EditCartBody(newCount))
        }.cart.toCart()
    )

    suspend fun deleteFromExpressCart(idForApi: Int?, productId: Int) =
        save(cartRepository.deleteFromExpressCart(idForApi ?: lineOf(productId)).cart.toCart())

    private fun lineOf(productId: Int): Int =
        productsInCartRepository.getState().express.cartProducts.first { it.productId == productId }
            .product.productBaseInfo.cartProductId ?: error("Product $productId has no express cart line")

    private fun save(details: CartDetails) = productsInCartRepository.state.update { it.copy(express = details) }
}
