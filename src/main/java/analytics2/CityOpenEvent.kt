/*
 * Analytics event fixed to the name city.open, with no params.
 */
package analytics2

import app.analytics.AnalyticsEvent

class CityOpenEvent : AnalyticsEvent(name = "city.open")
