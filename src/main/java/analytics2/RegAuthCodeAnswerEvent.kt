/*
 * Builds the code answer event from a phone number, a code type and two flags, or takes a ready
 * name and params.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder

class RegAuthCodeAnswerEvent : AnalyticsEvent {
    constructor(
        phoneNumber: String,
        authCodeType: String,
        result: Boolean,
        cityHasChanged: Boolean,
    ) : super(
        name = "reg.auth.code.answer",
        params = AnalyticsParams(
            ParamsBuilder().apply {
                putString("phoneNumber", phoneNumber)
                // The flags are stored in their string form; for example, true becomes the text
                // true.
                putString("result", result.toString())
                putString("cityHasChanged", cityHasChanged.toString())
                putString("authCodeType", authCodeType)
            }.params.toMap()
        )
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
