/*
 * Analytics event fixed to the name tapbar.catalog.take, without params.
 */
package analytics2

import app.analytics.AnalyticsEvent

class TapbarCatalogTakeEvent : AnalyticsEvent(
    name = "tapbar.catalog.take"
)
