package events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/**
 * The auto-order screen's delete tap ("autoorder.delete.take"), its name and params (patternIdDelete) given by the caller.
 */
class AutoorderDeleteEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
