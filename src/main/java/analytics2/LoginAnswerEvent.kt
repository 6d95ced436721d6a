/*
 * Builds the login answer event with both flags sent as text, or an auto-order bottom sheet
 * decline event carrying patternId.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.build
import app.analytics.params.buildParams

class LoginAnswerEvent : AnalyticsEvent {
    constructor(result: Boolean, cityHasChanged: Boolean) : super(
        "reg.auth.login.answer",
        AnalyticsParams(build {
            // Here the booleans become the strings true or false rather than putBoolean values.
            putString("result", result.toString())
            putString("cityHasChanged", cityHasChanged.toString())
        })
    )

    constructor(integer: Int?) : super(
        "autoorder.bottomsheet.decline.take",
        buildParams { putInt(integer, "patternId") }
    )

    constructor(name: String) : super(name)
}
