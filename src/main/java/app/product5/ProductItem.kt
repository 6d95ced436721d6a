/*
 * Wraps a Product as an adapter row with loading, favourite-icon and divider flags. It derives
 * selectable variant rows from the product's variants, and withCartProduct swaps in new base info.
 * Equality, hashing and toString are written by hand over all five properties, like a data class.
 */
package app.product5

import adapter.AdapterItem

class ProductItem(
    var product: Product,
    val isLoading: Boolean,
    val isShowFavIcon: Boolean,
    val isDividerVisible: Boolean,
    val checkDividersVisibility: Boolean
) : AdapterItem(25) {

    /**
     * Gives null when the product has no variant list.
     */
    fun toVariantItems(): List<ProductVariantItem>? = product.variants?.map {
        ProductVariantItem(
            id = it.id,
            isSelected = product.currentVariantId != null && product.currentVariantId == it.id,
            variantTitle = it.variantTitle,
            accentColor = it.accentColor?.toIntOrNull(),
            variantSubtitle = it.variantSubtitle,
            reducePriceReason = it.reducePriceReason,
            discount = it.discount?.value,
            isAvailable = it.availableCount >= 1,
            hasFavorites = it.hasFavorites

        )
    }

    /**
     * Gives a new item and leaves this one as it is. Only productBaseInfo is replaced, by copying
     * the product, and all four flags are carried over unchanged.
     */
    fun withCartProduct(productBaseInfo: ProductBase) = ProductItem(
        product.copy(productBaseInfo = productBaseInfo),
        isLoading,
        isShowFavIcon,
        isDividerVisible,
        checkDividersVisibility
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass is never equal to a
        // ProductItem.
        if (javaClass != other?.javaClass) return false

        other as ProductItem

        if (product != other.product) return false
        if (isLoading != other.isLoading) return false
        if (isShowFavIcon != other.isShowFavIcon) return false
        if (isDividerVisible != other.isDividerVisible) return false
        if (checkDividersVisibility != other.checkDividersVisibility) return false

        return true
    }

    override fun hashCode(): Int {
        // Builds the hash from the same five properties that equals compares, so equal items give
        // equal hashes.
        var result = product.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isShowFavIcon.hashCode()
        result = 31 * result + isDividerVisible.hashCode()
        result = 31 * result + checkDividersVisibility.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductItem(product=$product, isLoading=$isLoading, isShowFavIcon=$isShowFavIcon, " +
            "isDividerVisible=$isDividerVisible, checkDividersVisibility=$checkDividersVisibility)"

    companion object {
        private val sampleProduct = ProductItem(Product.sampleProduct, false, false, true, false)
    }
}
