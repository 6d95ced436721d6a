package analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The express add-to-cart sheet's "go to cart" ("express.successadd.cart.go"). Written from its caller (addtocart.AddToCartViewModel). */
class GoToCartEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
