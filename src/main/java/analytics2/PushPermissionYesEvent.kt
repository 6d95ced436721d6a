/*
 * An analytics event with the caller's name as its whole payload.
 */
package analytics2

import app.analytics.AnalyticsEvent

class PushPermissionYesEvent(name: String) : AnalyticsEvent(name)
