package analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The express add-to-cart sheet's "go to cart" ("express.successadd.cart.go"). Written for P10 from its caller (addtocart.AddToCartViewModel). */
class GoToCartEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
