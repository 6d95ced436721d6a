package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.ParamsBuilder
import app.analytics.dsl.buildParams

class CartPromoCodeCancelEvent : AnalyticsEvent {
    /**
     * EventLambda branch 0 writes the promo code; the cast matches the builder type that
     * buildParams expects.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(promoCode: String) : super(
        name = "cart.promocode.cancel",
        params = buildParams(EventLambda(0, promoCode) as (ParamsBuilder) -> Unit),
    )

    // [i] only tells this constructor apart from the promo code one.
    constructor(name: String, i: Int) : super(name)
}
