/*
 * Analytics event that always takes both a name and params.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

class PendingEvent(
    name: String,
    params: AnalyticsParams,
) : AnalyticsEvent(name, params)
