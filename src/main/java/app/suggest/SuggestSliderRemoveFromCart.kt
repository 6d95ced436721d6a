/*
 * Applies a changed quantity from the suggestion slider to an existing cart line, found through
 * the product's cart id: a zero count deletes the line, and any other count is sent as the new
 * quantity under the JOINT_BUYING block type.
 */
package app.suggest

import app.product5.ProductBase
import ru.midabex.app.feature_product.screen.ProductViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

// Coroutine body launched by ProductViewModel.onSuggestSliderRemoveFromCartClicked
suspend fun onSuggestSliderRemoveFromCartClicked(
    viewModel: ProductViewModel,
    product: ProductBase,
    productId: Int,
    count: Int
) {
    val cartProductId = product.cartProductId
    // Zero means the item leaves the cart, so going from 1 to 0 calls delete instead of editing to
    // a count of 0.
    if (count == 0) {
        viewModel.productDepsManager.deleteFromCartUseCase.invoke(
            cartProductId,
            productId
        )
    } else {
        viewModel.productDepsManager.editCartUseCase.editCart(
            productId = productId,
            cartProductId = cartProductId,
            count = count,
            blockType = SuggestProductsBlockType.JOINT_BUYING
        )
    }
}
