/*
 * A single variant row shown in a product's variant picker. It holds selection, availability,
 * colour, discount and the reason for a lowered price.
 */
package app.product5

import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

data class ProductVariantItem(
    val id: Int,
    val isSelected: Boolean,
    val variantTitle: String,
    val accentColor: Int?,
    val variantSubtitle: String?,
    val reducePriceReason: ReducePriceReason?,
    val discount: Int?,
    val isAvailable: Boolean,
    val hasFavorites: Boolean
) {
    @Suppress("unused")
    companion object {
        /**
         * A sample variant with id -1. It is available, has an EXPIRATION price-reduction reason
         * and has no discount.
         */
        val sampleVariant = ProductVariantItem(-1, false, "21 г.", null, null,
            reducePriceReason = ReducePriceReason(
                description = null, type = ReducePriceReasonType.EXPIRATION),
            discount = null, isAvailable = true, hasFavorites = false)
    }
}
