/*
 * Builds the catalog card amount event from product id, button and cart type, copying the
 * builder's map into params. The name-only constructor sends an event without them.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder

class CatalogCardCartAmountMoreLessEvent : AnalyticsEvent {
    constructor(productId: Int, button: String, cartType: String) : super(
        name = "catalog.card.cart.amount.moreless",
        params = AnalyticsParams(
            ParamsBuilder().apply {
                putInt(productId, "productId")
                putString("button", button)
                putString("cartType", cartType)
            }.params.toMap()
        )
    )

    constructor(name: String) : super(name)
}
