/*
 * Adds a product from the suggestion slider to the cart by converting it with the chosen count and
 * sending it through the add use case.
 */
package app.suggest

import app.product.Product
import ru.midabex.app.feature_product.screen.ProductViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

// Coroutine body launched by ProductViewModel.onSuggestSliderProductCartClicked
suspend fun onSuggestSliderProductCartClicked(
    viewModel: ProductViewModel,
    product: Product,
    count: Int
) {
    val useCase = viewModel.productDepsManager.addToCartUseCase
    val cartItem = product.toCartProduct(count)
    // This matches the grid add call except that the block type is JOINT_BUYING instead of
    // SIMILAR.
    useCase.invoke(cartItem, SuggestProductsBlockType.JOINT_BUYING, 1)
}
