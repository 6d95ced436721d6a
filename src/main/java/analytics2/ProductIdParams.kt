package analytics2

import app.analytics.ParamsBuilder

/**
 * Puts a single non-null productId into a params builder.
 */
class ProductIdParams(
    private val productId: Int,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putInt(productId, "productId")
    }
}
