/*
 * Groups optional product item state; every field is nullable and defaults to null.
 */
package payloads

import app.product5.ProductBase

data class ProductItemPayload(
    val isLoading: Boolean? = null,
    val countInCart: Int? = null,
    val setStepperState: Boolean? = null,
    val productBase: ProductBase? = null,
    val productFavorites: ProductFavorites? = null,
)
