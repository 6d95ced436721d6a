/*
 * Name-only event, where ENTER is one shared instance named reg.auth.login.enter.
 */
package analytics2

import app.analytics.AnalyticsEvent

class RegAuthLoginEnterEvent(
    name: String,
) : AnalyticsEvent(name) {
    companion object {
        @JvmField
        val ENTER = RegAuthLoginEnterEvent("reg.auth.login.enter")
    }
}
