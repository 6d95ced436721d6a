/*
 * Accepts every analytics event and supplies one parameter: the priority value, under the
 * currentCityId key.
 */
package app.analytics2

import app.analytics.AnalyticsEvent
import app.analytics.ParamsProvider
import app.analytics.params.buildParams

class AcceptAllFilter : ParamsProvider {
    var priority: Int? = null

    override fun matches(event: AnalyticsEvent) = true

    override fun getParameters() = buildParams {
        putInt(priority, "currentCityId")
    }
}
