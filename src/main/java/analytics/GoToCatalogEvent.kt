package analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The express add-to-cart sheet's "keep shopping" ("express.successadd.catalog.go"). Written from its caller (addtocart.AddToCartViewModel). */
class GoToCatalogEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
