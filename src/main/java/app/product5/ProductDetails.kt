/*
 * Holds the full data for one product shown on a detail screen, with prices and bonuses as display
 * strings. toCartItem rebuilds it into the numeric product and base-info shape that a CartProduct
 * wraps. Prices, bonuses and the accent colour change type along the way, and the image list is
 * reduced to its URLs.
 */
package app.product5

import app.cart3.CartProduct
import ru.teldevex.petshop.network.models.type.CartProductType

data class ProductDetails(
    val id: Int,
    val price: String,
    val oldPrice: String?,
    val autoOrderPrice: String?,
    val oldAutoOrderPrice: String?,
    val bonuses: String?,
    val variantTitle: String,
    val accentColor: Int?,
    val availableCount: Int,
    val countInCart: Int,
    val cartProductId: Int?,
    val brandName: String,
    val badges: List<PromotionalBadge>?,
    val title: String,
    val thumbnail: String?,
    val discount: ProductDiscount?,
    val description: String,
    val feedingRates: String?,
    val ingredients: String?,
    val video: VideoDetails?,
    val reducePriceReason: ReducePriceReason?,
    val images: List<ProductImage>,
    val variantSubtitle: String?,
    val hasFavorites: Boolean,
    val vendorCode: String?,
    val link: String?,
    val availableExpress: Boolean?,
    val countInExpressCart: Int,
    val expressCartProductId: Int?,
    val expressCartAvailableCount: Int?,
    val isExpressLoading: Boolean
) {
    companion object {
        /**
         * Keeps only the digit characters and reads them as an Int, so "1 299 ₽" becomes 1299. A
         * string with no digits, or with more digits than fit in an Int, gives 0.
         */
        private fun String.parseDigits(): Int =
            this.filter { it.isDigit() }.toIntOrNull() ?: 0
    }

    /**
     * Always gives a CartProduct of type READY, with engraving and auto-order switched off. It has
     * no variant list, and its current variant id is this product's own id.
     */
    fun toCartItem() = CartProduct(
        product = Product(
            productBaseInfo = ProductBase(
                id = this.id,
                price = this.price.parseDigits(),
                oldPrice = this.oldPrice?.parseDigits(),
                oldAutoOrderPrice = this.oldAutoOrderPrice?.parseDigits(),
                autoOrderPrice = this.autoOrderPrice?.parseDigits(),
                bonuses = this.bonuses?.parseDigits() ?: 0,
                variantTitle = this.variantTitle,
                variantSubtitle = this.variantSubtitle,
                availableCount = availableCount,
                countInCart = countInCart,
                cartProductId = cartProductId,
                brandName = brandName,
                title = this.title,
                availableExpress = this.availableExpress,
                accentColor = this.accentColor?.toString(),
                badges = this.badges,
                hasFavorites = this.hasFavorites
            ),
            thumbnails = this.images.map { it.url },
            title = this.title,
            discount = this.discount,
            variants = null,
            currentVariantId = this.id
        ),
        productId = this.id,
        autoOrderBonuses = this.bonuses?.parseDigits(),
        type = CartProductType.READY,
        canBeEngraved = false,
        engraving = null,
        autoOrderAvailable = false
    )
}
