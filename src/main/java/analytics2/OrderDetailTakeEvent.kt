/*
 * Builds order.detail.take inline; the name-only constructor sends a custom event without
 * parameters.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.params.buildParams

/**
 * Detail event sends orderId and orderType.
 */
class OrderDetailTakeEvent : AnalyticsEvent {
    /**
     * s may be null.
     */
    constructor(i: Int, s: String?) : super(
        "order.detail.take",
        buildParams { putInt(i, "orderId"); putString("orderType", s) }
    )

    constructor(name: String) : super(name)
}
