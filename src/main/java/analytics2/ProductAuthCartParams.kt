/*
 * When invoked as a function, writes a product's id, auth and favourite flags, cart type and
 * category into the given ParamsBuilder.
 */
package analytics2

import app.analytics.ParamsBuilder

class ProductAuthCartParams(
    val productId: Int,
    val isAuthorized: Boolean,
    val isFavorite: Boolean,
    val cartType: String,
    val categoryId: Int?,
    val categoryName: String,
) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        builder.putInt(productId, "productId")
        builder.putBoolean("isAuthorized", isAuthorized)
        builder.putBoolean("isFavorite", isFavorite)
        builder.putString("cartType", cartType)
        builder.putInt(categoryId, "\u0441ategoryId")
        builder.putString("\u0441ategoryName", categoryName)
    }
}
