package events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** A product put into a cart from its card ("catalog.card.cart.take"), with the params of [CartTakeParams]. */
class CartTakeEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
