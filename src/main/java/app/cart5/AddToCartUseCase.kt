/*
 * Adds a product to the cart in two steps. It first appends the product to the locally held cart
 * state. It then queues the server add request through the pending-request path inherited from
 * BaseCartDataUseCase, so the local cart changes before the server answers.
 */
package app.cart5

import app.cart3.CartProduct
import soltatro.toCart
import kotlinx.coroutines.flow.update
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class AddToCartUseCase(
    private val depsManager: CartDepsManager
) : BaseCartDataUseCase(depsManager) {

    suspend operator fun invoke(product: CartProduct, productsBlockType: SuggestProductsBlockType?, count: Int) {
        // Add the product locally unless the base cart already holds it
        depsManager.productsInCartRepository.state
            .update { cart ->
                val base = cart.base
                var products = base.cartProducts
                if (products.firstOrNull { it.productId == product.productId } == null) {
                    products = products + with(depsManager.productsInCartRepository) {
                        // A count of zero or below is stored locally as quantity 1 (count 0 gives
                        // 1, count 3 gives 3), but the server request below still gets the raw
                        // count.
                        product.withQuantity(if (count > 0) count else 1) }
                }
                cart.copy(base = base.copy(cartProducts = products))
            }

        // The server call is handed to the pending cart manager's request channel rather than run
        // here.
        executePendingCartRequest {
            depsManager.cartRepository.addToCart(
                productsBlockType,
                product.productId,
                count
            ).cart.toCart()
        }
    }

}
