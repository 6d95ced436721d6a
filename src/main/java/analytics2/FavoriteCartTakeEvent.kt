/*
 * Builds two cart events from product data: adding from a favorite card, and changing a card's
 * cart amount with the button and cart type.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.build
import app.analytics.params.buildParams

class FavoriteCartTakeEvent : AnalyticsEvent {
    constructor(i: Int) : super(
        "favorite.card.cart.take",
        buildParams(ProductIdParams(i))
    )

    /**
     * s is the button value and may be null.
     */
    constructor(i: Int, s: String?, cartType: String) : super(
        "card.cart.amount.moreless",
        AnalyticsParams(build {
            putInt(i, "productId")
            putString("button", s)
            putString("cartType", cartType)
        })
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
