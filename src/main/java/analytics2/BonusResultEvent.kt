/*
 * Reports the outcome of a cart bonus action with the new amount and a success flag.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.build

class BonusResultEvent : AnalyticsEvent {
    /**
     * i is sent as newBonusAmount and z as result.
     */
    constructor(i: Int, z: Boolean) : super(
        "cart.bonuses.result",
        AnalyticsParams(build {
            putInt(i, "newBonusAmount")
            putBoolean("result", z)
        })
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
