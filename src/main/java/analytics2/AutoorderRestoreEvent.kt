/*
 * Builds the auto-order restore event and hands parameter filling to PatternOrderTypeParams.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.buildParams

class AutoorderRestoreEvent : AnalyticsEvent {
    /**
     * integer becomes patternId and s becomes orderType in the sent parameters.
     */
    constructor(integer: Int?, s: String?) : super(
        "autoorder.restore.take",
        buildParams(PatternOrderTypeParams(integer, s))
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
