/*
 * Accepts every event and stamps its parameters with the epoch milliseconds taken when
 * getParameters runs, through TimestampParamsInitializer.
 */
package app.analytics2

import app.analytics.AnalyticsEvent
import app.analytics.ParamsProvider
import java.time.Instant
import app.analytics.params.buildParams

class TimestampProvider : ParamsProvider {

    override fun matches(event: AnalyticsEvent) = true

    override fun getParameters() = buildParams(TimestampParamsInitializer(Instant.now().toEpochMilli()))
}
