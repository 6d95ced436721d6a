/*
 * Turns a product's variants into ProductVariantItem entries for a selectable list, keeping the
 * variants' order and marking the one whose id equals currentVariantId. Each call recomputes the
 * list from the held ProductVariants.
 */
package app.order.mapping

import common.CartItemList
import product.variant.ProductVariantItem
import app.product5.ProductVariants

class ItemsMapper(
    private val variants: ProductVariants
) : () -> CartItemList<ProductVariantItem> {

    override fun invoke(): CartItemList<ProductVariantItem> {
        val items = variants.variants.map { variant ->
            val id = variant.id
            val isSelected = id == variants.currentVariantId
            val discount = variant.discount?.value

            // A variant is available when availableCount is at least 1, so a count of 0 gives
            // false.
            ProductVariantItem(
                id = id,
                isSelected = isSelected,
                title = variant.variantTitle,
                image = variant.accentColor,
                subtitle = variant.variantSubtitle,
                reason = variant.reducePriceReason,
                discount = discount,
                isAvailable = variant.availableCount >= 1,
                hasFavorites = variant.hasFavorites
            )
        }

        return CartItemList(items)
    }

}
