/*
 * Pairs a product's ProductItemState with a flag about its default variant selection.
 */
package favorites2

import productstate.ProductItemState

data class FavoriteProductItem(

    val productItemState: ProductItemState,

    val isDefaultVariantSelectionChanged: Boolean,
)
