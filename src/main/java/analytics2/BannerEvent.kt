/*
 * Generic analytics event carrying a caller-chosen name and its parameters.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

class BannerEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params)
