/*
 * Raises one suggested product's quantity by one through the edit-cart use case, tagged with
 * ADDITION. For example, a countInCart of 2 sends 3.
 */
package app.cart.action

import app.product5.ProductBase
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class SuggestGridAddToCartAction(
    private val viewModel: CartViewModel,
    private val productId: Int,
    private val cartItem: ProductBase
) {
    suspend operator fun invoke() {
        viewModel.cartUseCases.editCartUseCase.editCart(
            productId = productId,
            cartProductId = cartItem.cartProductId,
            quantity = cartItem.countInCart + 1,
            productSelectionBlock = SuggestProductsBlockType.ADDITION
        )
    }
}
