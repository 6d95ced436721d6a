/*
 * Recommendation amount change event whose params are filled by ProductClickParams, and which also
 * implements ExcludedEvent.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.params.buildParams
import app.analytics2.ExcludedEvent

class RecommendAmountMoreLessEvent(
    productCode: Int,
    blockIdentificator: String,
    productPosition: Int,
    button: String,
    quantity: Int,
) : AnalyticsEvent(
    name = "recommend.amount.moreless",
    params = buildParams(ProductClickParams(productCode, blockIdentificator, productPosition, button, quantity))
), ExcludedEvent
