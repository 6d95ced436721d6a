/*
 * Groups two unrelated fixed-name events, a cart bonuses open event and a payment retry event,
 * chosen by constructor signature.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.keys.ActionType
import app.analytics.params.build

class CartBonusesEvent : AnalyticsEvent {
    constructor(actionType: ActionType) : super(
        "cart.bonuses.open",
        AnalyticsParams(build {
            // Only the key of the given ActionType is sent, under blockType.
            putString("blockType", actionType.key)
        })
    )

    /**
     * paymentType and orderId may be null.
     */
    constructor(paymentType: String?, orderId: Int?, isSubscribe: Boolean) : super(
        "payment.fail.retry.take",
        AnalyticsParams(build {
            putString("paymentType", paymentType)
            putInt(orderId, "orderId")
            putBoolean("isSubscribe", isSubscribe)
        })
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
