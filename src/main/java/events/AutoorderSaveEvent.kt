package events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/**
 * The auto-order screen's save tap ("autoorder.save.take"), its name and params (patternId, dropType) given by the caller.
 */
class AutoorderSaveEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
