/*
 * Logs analytics events and user properties to the debug log through Timber rather than sending
 * them anywhere; both methods unwrap each ParamValue to its raw value before formatting.
 */
package app.analytics3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.AnalyticsTracker
import app.analytics.ParamValue
import timber.log.Timber

class LoggingAnalyticsTracker : AnalyticsTracker {
    override fun track(event: AnalyticsEvent) {
        var message = "event: ${event.name}"
        val params =
            event.params.data
                .mapValues { (_, value: ParamValue<*>) -> value.value }
        // Params are appended only when at least one exists, so an event without params logs as
        // just its name.
        if (!params.isEmpty())
            message += ", params: $params"
        // Timber.tag applies only to the next log call, so it has to come directly before
        // Timber.d.
        Timber.tag("AnalyticsEvent")
        Timber.d(message)
    }

    override fun updateGlobalParameters(parameters: AnalyticsParams) {
        val message =
            "user properties: ${parameters.data.mapValues { (_, value: ParamValue<*>) -> value.value }}"
        Timber.tag("AnalyticsEvent")
        Timber.d(message)
    }
}
