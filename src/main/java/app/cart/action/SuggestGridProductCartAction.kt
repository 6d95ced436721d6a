/*
 * Adds one unit of a product to the cart through the add-to-cart use case, tagged ADDITION, after
 * converting it with toCartProduct(productId).
 */
package app.cart.action

import app.product5.Product
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class SuggestGridProductCartAction(
    private val viewModel: CartViewModel,
    private val cartProduct: Product,
    private val productId: Int
) {
    suspend operator fun invoke() {
        viewModel.cartUseCases.addToCartUseCase.invoke(
            cartProduct.toCartProduct(productId),
            SuggestProductsBlockType.ADDITION,
            1
        )
    }
}
