/*
 * Builds the cart promo code result event, writing the code and the boolean result into params.
 * The name-only constructor sends a bare event under any name.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder

class CartPromoCodeResultEvent : AnalyticsEvent {
    constructor(promoCode: String, result: Boolean) : super(
        name = "cart.promocode.result",
        params = AnalyticsParams(
            ParamsBuilder().apply {
                putString("promocode", promoCode)
                putBoolean("result", result)
            }.params.toMap()
        ),
    )

    constructor(name: String) : super(name)
}
