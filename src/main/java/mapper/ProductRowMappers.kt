package mapper

import app.product5.Product
import app.product5.ProductBase
import app.product5.ProductVariantItem
import common.CartItemList

/** The product row's pictures (app.cart.handlers.productItem). */
fun ProductBase.toThumbnails() = CartItemList(thumbnails)

/** The product row's variant cards: each variant, the current one selected (the mapping of app.product5.ProductItem.toVariantItems, whose file is out for good). */
fun Product.toVariantItems() = CartItemList(variants.orEmpty().map {
    ProductVariantItem(
        id = it.id,
        isSelected = currentVariantId != null && currentVariantId == it.id,
        variantTitle = it.variantTitle,
        accentColor = it.accentColor?.toIntOrNull(),
        variantSubtitle = it.variantSubtitle,
        reducePriceReason = it.reducePriceReason,
        discount = it.discount?.value,
        isAvailable = it.availableCount >= 1,
        hasFavorites = it.hasFavorites
    )
})
