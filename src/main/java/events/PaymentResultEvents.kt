/*
 * Declares the payment-result analytics events. Seven of them forward a caller-given name and
 * params to AnalyticsEvent unchanged. DispatchPayTapAnalyticsEvent instead fixes its own name and
 * builds its params from three typed values.
 */
package events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder

// The purchase result screen's analytics events (purchaseresult.PurchaseResultViewModel, RecheckPurchaseResultAction).
class CancelAnalyticsEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
/**
 * Like the class above, each of these adds nothing of its own, so the event name and its params
 * are whatever the caller passes in.
 */
class CloseAnalyticsEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
class DispatchChangeTakeScreen(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
class DispatchClickGoToCatalog(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
class PaymentAlmostOpenEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
class PaymentErrorOpenEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
class PaymentSuccessOpenEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)

/** The retry's pay tap, with the parameters the screen's other payment events carry. */
class DispatchPayTapAnalyticsEvent(paymentType: String?, orderId: Int, isSubscribe: Boolean) : AnalyticsEvent(
    "payment.fail.pay.tap",
    ParamsBuilder().apply {
        putString("paymentType", paymentType)
        /**
         * putInt takes the value before the key, while putString and putBoolean take the key
         * first, so the argument order differs from call to call.
         */
        putInt(orderId, "orderId")
        putBoolean("isSubscribe", isSubscribe)
    }.build()
)
