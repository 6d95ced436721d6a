package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.params.buildParams

/**
 * Sends order.pay.take through OrderPayParams; s is paymentType and s1 is orderType.
 */
class OrderPayTakeEvent(i: Int, s: String?, s1: String?) : AnalyticsEvent(
    "order.pay.take",
    buildParams(OrderPayParams(i, s, s1))
)
