package events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** A list of the screen scrolled (e.g. "card.package.scroll"). */
class ScrollEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
