/*
 * Immutable display data for one product variant option: its selection, availability, favorites
 * flag, colour, discount and optional price-reduction reason.
 */
package product.variant

import app.product5.ReducePriceReason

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

    companion object {

        /**
         * Fixed shared instance with id -1. It is unselected and available, has no colour,
         * subtitle or discount, and carries an EXPIRATION price-reduction reason with a null first
         * argument.
         */
        val DEFAULT: ProductVariantItem = ProductVariantItem(
            id = -1,
            isSelected = false,
            variantTitle = "21 \u0433.",
            accentColor = null,
            variantSubtitle = null,
            reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION),
            discount = null,
            isAvailable = true,
            hasFavorites = false
        )
    }
}
