/*
 * Recommendation cart event that copies product code, block and position from a fresh builder into
 * params, and also implements ExcludedEvent.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.analytics2.ExcludedEvent

/**
 * The constructor order is code, position, block, unlike ProductClickParams.
 */
class RecommendCartTakeEvent(
    productCode: Int,
    productPosition: Int,
    blockIdentificator: String,
) : AnalyticsEvent(
    name = "recommend.cart.take",
    params = AnalyticsParams(
        ParamsBuilder().apply {
            putInt(productCode, "productCode")
            putString("blockIdentificator", blockIdentificator)
            putInt(productPosition, "productPosition")
        }.params.toMap()
    )
), ExcludedEvent
