/*
 * Adds a product from the suggestion grid to the cart by converting it with the chosen count and
 * sending it through the add use case under the SIMILAR block type.
 */
package app.suggest

import app.product.Product
import ru.midabex.app.feature_product.screen.ProductViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

// Coroutine body launched by ProductViewModel.onSuggestGridProductCartClicked
suspend fun onSuggestGridProductCartClicked(
    viewModel: ProductViewModel,
    product: Product,
    count: Int
) {
    val useCase = viewModel.productDepsManager.addToCartUseCase
    val cartItem = product.toCartProduct(count)
    useCase.invoke(cartItem, SuggestProductsBlockType.SIMILAR, 1)
}
