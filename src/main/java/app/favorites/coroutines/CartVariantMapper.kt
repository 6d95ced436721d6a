/*
 * Selects variantId as the current variant in each favorite item whose product contains it, and
 * returns all other items unchanged as the same instances. Matching items are rebuilt from a
 * copied product state, together with a flag that records whether the selection really changed.
 */
package app.favorites.coroutines

import favorites2.FavoriteProductItem

class CartVariantMapper(
    private val variantId: Int,
) : Function1<List<FavoriteProductItem>, List<FavoriteProductItem>> {

    override fun invoke(
        items: List<FavoriteProductItem>,
    ): List<FavoriteProductItem> {
        return items.map { item ->
            if (item.productItemState.product.containsVariant(variantId)) {
                val productState = item.productItemState
                // Stays true unless the default selection was never changed and the product
                // already has variantId selected. For example, current 7 and variantId 7 give
                // false, while variantId 9 gives true.
                var isVariantChanged = true
                if (!item.isDefaultVariantSelectionChanged) {
                    val selectedVariantId = productState.product.currentVariantId
                    if (selectedVariantId != null && variantId == selectedVariantId) {
                        isVariantChanged = false
                    }
                }
                // Throws IllegalStateException if containsVariant matched but the lookup by id
                // finds nothing.
                val variant = checkNotNull(productState.product.findVariantById(variantId)) {
                    "Can't find variant in product $item with id $variantId"
                }
                FavoriteProductItem(
                    productState.copy(
                        product = productState.product.copy(
                            currentVariantId = variant.id,
                        ),
                    ),
                    isVariantChanged,
                )
            } else {
                item
            }
        }
    }
}
