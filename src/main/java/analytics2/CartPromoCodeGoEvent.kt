package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.params.buildParams

class CartPromoCodeGoEvent : AnalyticsEvent {
    /**
     * PromoOrLocationParams with 0 writes the code under the "promocode" key.
     */
    constructor(promoCode: String) : super(
        name = "cart.promocode.go",
        params = buildParams(PromoOrLocationParams(promoCode, 0)),
    )

    // [i] only tells this constructor apart from the promo code one.
    constructor(name: String, i: Int) : super(name)
}
