package events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/**
 * The auto-order screen's deactivate tap ("autoorder.deactivate.take"), its name and params (patternIdDeactivate) given by the caller.
 */
class AutoorderDeactivateEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
