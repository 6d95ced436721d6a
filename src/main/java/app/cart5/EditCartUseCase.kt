package app.cart5

import kotlinx.coroutines.flow.update
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType
import soltatro.toCart

/**
 * Changes a product's count in the base cart: the local cart shows the new count at once, then the server edit is
 * queued like every cart request. A null cartProductId is looked up in the last cart the queue loaded.
 */
class EditCartUseCase(
    private val depsManager: CartDepsManager
) : BaseCartDataUseCase(depsManager) {

    suspend fun editCart(productId: Int, cartProductId: Int?, quantity: Int, productSelectionBlock: SuggestProductsBlockType?) {
        depsManager.productsInCartRepository.state.update { cart ->
            val products = cart.base.cartProducts.map { product ->
                if (product.productId != productId) product
                else product.updateProduct { it.copy(countInCart = quantity) }
            }
            cart.copy(base = cart.base.copy(cartProducts = products))
        }
        executePendingCartRequest {
            depsManager.cartRepository.editCart(
                productSelectionBlock,
                quantity,
                cartProductId ?: depsManager.pendingCartManager.findCartProductId(productId)
            ).cart.toCart()
        }
    }
}
