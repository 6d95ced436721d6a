/*
 * An analytics event made from just a name; it passes no parameters.
 */
package analytics2

import app.analytics.AnalyticsEvent

class PushPermissionStartEvent(name: String) : AnalyticsEvent(name)
