package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.ParamsBuilder
import app.analytics.params.buildParams

class CartPromoCodeCancelEvent : AnalyticsEvent {
    /**
     * The promo code goes under "promocode", as PromoOrLocationParams writes it with 0.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(promoCode: String) : super(
        name = "cart.promocode.cancel",
        params = buildParams(PromoOrLocationParams(promoCode, 0)),
    )

    // [i] only tells this constructor apart from the promo code one.
    constructor(name: String, i: Int) : super(name)
}
