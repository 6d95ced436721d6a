/*
 * Applies a reduced quantity from the suggest slider, where blockAmount is the new count. Zero
 * deletes the cart entry by its cartProductId, and any other value edits the count to blockAmount,
 * tagged as catalog-recommended.
 */
package app.products.viewmodel

import app.product5.ProductBase
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

internal suspend inline fun ProductsViewModel.suggestSliderRemoveFromCart(
    blockAmount: Int,
    productId: Int,
    productItem: ProductBase,
) {
    if (blockAmount == 0) {
        deleteFromCartUseCase(
            productItem.cartProductId,
            productId,
        )
    } else {
        editCartUseCase(
            productId,
            productItem.cartProductId,
            blockAmount,
            SuggestProductsBlockType.CATALOG_RECOMMENDED,
        )
    }
}
