/*
 * Sends ordering.finish.fail with the result and subscription flags as text, plus the optional
 * payment type and invoice sum.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.build

class OrderingFinishFailEvent : AnalyticsEvent {
    constructor(result: Boolean, isSubscribe: Boolean, paymentType: String?, invoiceSum: Int?) : super(
        "ordering.finish.fail",
        AnalyticsParams(build {
            putString("result", result.toString())
            // Like result, isSubscribe is sent as a string, not through putBoolean.
            putString("isSubscribe", isSubscribe.toString())
            putString("paymentType", paymentType)
            putInt(invoiceSum, "invoiceSum")
        })
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
