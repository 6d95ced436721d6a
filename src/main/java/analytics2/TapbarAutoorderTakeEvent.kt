/*
 * Analytics event fixed to the name tapbar.autoorder.take, without params.
 */
package analytics2

import app.analytics.AnalyticsEvent

class TapbarAutoorderTakeEvent : AnalyticsEvent(
    name = "tapbar.autoorder.take"
)
