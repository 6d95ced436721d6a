package tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The stores screen's switch to the map (declared nowhere; the form of the analytics2 events). */
class ShopsMapGoEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)

/** The stores screen's search result on the map (declared nowhere; the form of the analytics2 events). */
class ShopsSearchResultEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
