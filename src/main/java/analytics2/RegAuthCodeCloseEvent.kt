/*
 * Name-only event, where CLOSE is one shared instance named reg.auth.code.close.
 */
package analytics2

import app.analytics.AnalyticsEvent

class RegAuthCodeCloseEvent(
    name: String,
) : AnalyticsEvent(name) {
    companion object {
        @JvmField
        val CLOSE = RegAuthCodeCloseEvent("reg.auth.code.close")
    }
}
