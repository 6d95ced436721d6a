/*
 * Sends cart.open with counts of available and unavailable SKUs.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.buildParams

class CartOpenEvent : AnalyticsEvent {
    /**
     * i is the available count and i1 the unavailable one.
     */
    constructor(i: Int, i1: Int) : super(
        "cart.open",
        buildParams(SkuAmountParams(i, i1))
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
