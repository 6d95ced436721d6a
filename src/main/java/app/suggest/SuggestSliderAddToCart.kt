/*
 * Raises by one the cart quantity of a slider suggestion, sending the new total through the edit
 * use case under the JOINT_BUYING block type.
 */
package app.suggest

import app.product5.ProductBase
import ru.midabex.app.feature_product.screen.ProductViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

// Coroutine body launched by ProductViewModel.onSuggestSliderAddToCartClicked
suspend fun onSuggestSliderAddToCartClicked(
    viewModel: ProductViewModel,
    product: ProductBase,
    productId: Int
) {
    val cartProductId = product.cartProductId
    // The new count comes from the product's current cart count, so 2 in the cart yields an edit
    // to 3.
    val newCount = product.countInCart + 1
    viewModel.productDepsManager.editCartUseCase.editCart(
        productId = productId,
        cartProductId = cartProductId,
        count = newCount,
        blockType = SuggestProductsBlockType.JOINT_BUYING
    )
}
