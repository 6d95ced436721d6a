/*
 * Adds one unit of a suggested product to the base cart, using the suggestion's cartId and count
 * and tagging the request with the SIMILAR block type. The product id comes from the parameter,
 * not from the item.
 */
package app.product4

import productmodel.SuggestedProduct
import ru.midabex.app.feature_product.screen.ProductViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

suspend fun ProductViewModel.suggestAddToCartContinuation(
    productId: Int,
    item: SuggestedProduct,
) {
    useCases.editCart.setCount(
        productId = productId,
        cartId = item.cartId,
        newCount = item.cartCount + 1,
        blockType = SuggestProductsBlockType.SIMILAR,
    )
}
