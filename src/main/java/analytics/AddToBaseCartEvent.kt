package analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** A product put into the base cart from the express add-to-cart sheet ("express.onlybasecart.addbasecart.take"). Written from its caller (addtocart.AddToCartViewModel). */
class AddToBaseCartEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
