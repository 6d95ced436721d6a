/*
 * Analytics event fixed to the name tapbar.more.take, without params.
 */
package analytics2

import app.analytics.AnalyticsEvent

class TapbarMoreTakeEvent : AnalyticsEvent(
    name = "tapbar.more.take"
)
