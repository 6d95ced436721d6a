/*
 * Holds all variants of a product together with the id of the one currently chosen.
 */
package app.product5

import ru.teldevex.petshop.network.models.type.ProductVariantType

data class ProductVariants(
    val parentId: Int?,
    val currentVariantId: Int,
    val variantType: ProductVariantType,
    val variants: List<ProductDetails>,
    val isButtonsDescriptionVisible: Boolean
) {
    /**
     * Throws NoSuchElementException if no variant has an id equal to currentVariantId.
     */
    fun findCurrentVariant(): ProductDetails {
        return variants.first { it.id == currentVariantId }
    }
}
