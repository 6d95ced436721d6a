/*
 * Changes a suggested product's cart entry according to mode. Both paths use the item's
 * cartProductId.
 */
package app.cart.action

import app.product5.ProductBase
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class SuggestGridRemoveFromCartAction(
    private val mode: Int,
    private val viewModel: CartViewModel,
    private val productId: Int,
    private val cartItem: ProductBase
) {
    suspend operator fun invoke() {
        // A zero quantity removes the product, any other value sets the new quantity
        if (mode == 0) {
            // productId is passed as the position argument here.
            viewModel.cartUseCases.deleteFromCartUseCase.invoke(
                cartProductId = cartItem.cartProductId,
                position = productId
            )
        } else {
            // mode is sent as the absolute new quantity, not a change from countInCart. So mode 3
            // sets quantity 3 whatever the current count is.
            viewModel.cartUseCases.editCartUseCase.editCart(
                productId = productId,
                cartProductId = cartItem.cartProductId,
                quantity = mode,
                productSelectionBlock = SuggestProductsBlockType.ADDITION
            )
        }
    }
}
