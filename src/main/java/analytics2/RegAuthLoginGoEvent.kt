/*
 * Name-only event, where GO is one shared instance named reg.auth.login.go.
 */
package analytics2

import app.analytics.AnalyticsEvent

class RegAuthLoginGoEvent(
    name: String,
) : AnalyticsEvent(name) {
    companion object {
        @JvmField
        val GO = RegAuthLoginGoEvent("reg.auth.login.go")
    }
}
