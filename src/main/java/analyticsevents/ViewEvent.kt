package analyticsevents

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** A screen's view event: sends the given name and params unchanged. */
class ViewEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
