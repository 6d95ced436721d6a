/*
 * Adds a single unit of a suggest-slider product through addToCartUseCase, tagged with the
 * catalog-recommended block type.
 */
package app.products.viewmodel

import app.product5.Product
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

internal suspend inline fun ProductsViewModel.suggestSliderProductCart(
    productItem: Product,
    productId: Int,
) {
    addToCartUseCase(
        productItem.toCartProduct(productId),
        SuggestProductsBlockType.CATALOG_RECOMMENDED,
        1,
    )
}
