/*
 * Adds one to a suggest-slider product's current cart count, so 2 becomes 3, and tags the edit
 * with the catalog-recommended block type.
 */
package app.products.viewmodel

import app.product5.ProductBase
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

internal suspend inline fun ProductsViewModel.suggestSliderAddToCart(
    productId: Int,
    productItem: ProductBase,
) {
    editCartUseCase(
        productId,
        productItem.cartProductId,
        productItem.countInCart.plus(1),
        SuggestProductsBlockType.CATALOG_RECOMMENDED,
    )
}
