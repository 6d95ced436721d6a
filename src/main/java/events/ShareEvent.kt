package events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** A link shared ("link.share"). */
class ShareEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
