/*
 * Helpers over product state: a cast to Content, the sections a product shows, and a per-variant
 * express-loading update.
 */
package app.productdetail.state

import app.product5.ProductDetails
import section.ProductSection

public fun ProductScreenState.asContent(): ProductScreenState.Content? {
    return this as? ProductScreenState.Content
}

/**
 * INFO and DESCRIPTION always appear; e.g. empty ingredients, no video and non-empty feeding rates
 * give INFO, DESCRIPTION, FEEDING.
 */
public fun ProductDetails.availableSections(): List<ProductSection> {
    return listOfNotNull(
        ProductSection.INFO,
        ProductSection.DESCRIPTION,
        if (feedingRates.isNullOrEmpty()) null else ProductSection.FEEDING,
        if (ingredients.isNullOrEmpty()) null else ProductSection.INGREDIENTS,
        if (video == null) null else ProductSection.VIDEO)
}

/**
 * Non-Content states are returned unchanged; only the variant whose id matches gets the new flag.
 */
public fun ProductScreenState.setVariantExpressLoading(productId: Int, isLoading: Boolean): ProductScreenState {
    return asContent()?.run {
        copy(product = product.run {
            copy(variants = variants.map { variant ->
                if (variant.id == productId) {
                    variant.copy(isExpressLoading = isLoading)
                } else {
                    variant
                }
            })
        })
    } ?: this
}
