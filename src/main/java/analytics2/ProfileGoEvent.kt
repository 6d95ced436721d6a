/*
 * Fixed-name, parameterless analytics event sent under the name profile.go.
 */
package analytics2

import app.analytics.AnalyticsEvent

class ProfileGoEvent : AnalyticsEvent("profile.go")
