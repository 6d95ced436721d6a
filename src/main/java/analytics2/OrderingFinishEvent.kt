/*
 * Holds three constructors. One builds a slider order event through SliderOrderParams, one takes a
 * raw name and params, and one builds the ordering finish result event.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.analytics.params.buildParams

class OrderingFinishEvent : AnalyticsEvent {
    constructor(
        orderStatus: String,
        orderId: Int,
        slideNumber: Int,
        orderType: String,
    ) : super(
        name = "slider.order.go",
        params = buildParams(SliderOrderParams(orderStatus, orderId, slideNumber, orderType))
    )

    constructor(name: String, params: AnalyticsParams) : super(
        name = name,
        params = params
    )

    /**
     * Unlike in the first constructor, orderId here is a String.
     */
    constructor(
        orderId: String,
        paymentType: String,
        result: Boolean,
        isSubscribe: Boolean,
    ) : super(
        name = "ordering.finish.result",
        params = AnalyticsParams(
            ParamsBuilder().apply {
                // The booleans go in as strings, so a true result is stored as the text true.
                putString("result", result.toString())
                putString("isSubscribe", isSubscribe.toString())
                putString("orderId", orderId)
                putString("paymentType", paymentType)
            }.params.toMap()
        )
    )
}
