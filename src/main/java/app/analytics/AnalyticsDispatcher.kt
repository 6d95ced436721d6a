/*
 * Adds parameters from each provider that matches an event to that event, then passes the same
 * event object to every tracker. The event is changed in place, since its params is replaced by a
 * new map. Providers run in set order, so when two matching providers give the same key, the first
 * one's value stays.
 */
package app.analytics

class AnalyticsDispatcher(
    val trackers: Set<AnalyticsTracker>,
    val globalParametersProviders: Set<ParamsProvider>,
) {
    fun dispatch(event: AnalyticsEvent) {
        globalParametersProviders.forEach { provider ->
            if (provider.matches(event)) {
                val parameters = provider.getParameters()

                // Global values only fill keys the event does not already set
                event.params = Parameters(
                    data = event.params.data.toMutableMap().apply {
                        parameters.data.forEach { (key, value) ->
                            if (this[key] == null) {
                                this[key] = value
                            }
                        }
                    }.toMap(),
                )
            }
        }

        trackers.forEach { tracker ->
            tracker.track(event)
        }
    }

    // Callers also name dispatch track, send and log.
    fun track(event: AnalyticsEvent) = dispatch(event)

    fun send(event: AnalyticsEvent) = dispatch(event)

    fun log(event: AnalyticsEvent) = dispatch(event)
}
