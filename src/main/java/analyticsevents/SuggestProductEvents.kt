package analyticsevents

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder

/** A product of a suggestion slider added to the cart. */
class SuggestProductAddToCartEvent(productId: Int, position: Int, blockType: String) : AnalyticsEvent(
    name = "suggest.product.add_to_cart",
    params = AnalyticsParams(ParamsBuilder().apply {
        putInt(productId, "productId"); putInt(position, "position"); putString("blockType", blockType)
    }.params.toMap())
)

/** A product of a suggestion slider opened. */
class SuggestProductClickEvent(productId: Int, position: Int, blockType: String) : AnalyticsEvent(
    name = "suggest.product.click",
    params = AnalyticsParams(ParamsBuilder().apply {
        putInt(productId, "productId"); putInt(position, "position"); putString("blockType", blockType)
    }.params.toMap())
)

/** The cart count of a suggestion slider's product changed by "+" or "-" from count. */
class SuggestProductCountChangeEvent(productId: Int, blockType: String, position: Int, change: String, count: Int) : AnalyticsEvent(
    name = "suggest.product.count_change",
    params = AnalyticsParams(ParamsBuilder().apply {
        putInt(productId, "productId"); putString("blockType", blockType); putInt(position, "position")
        putString("change", change); putInt(count, "count")
    }.params.toMap())
)
