/*
 * Reports a failed response under tech.response.error, or under any name through the primary
 * constructor.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.build

public class TechResponseErrorEvent(name: String, params: AnalyticsParams) : AnalyticsEvent(name, params) {
    public constructor(
        errorCode: String?,
        errorApiType: String?,
        errorViewType: ErrorViewType,
    ) : this(
        name = "tech.response.error",
        params = AnalyticsParams(
            build {
                // errorCode is sent under the key errorReason, and the view type goes as its
                // enum's string value.
                putString("errorReason", errorCode)
                putString("errorViewType", errorViewType.value)
                putString("errorApiType", errorApiType)
            }
        )
    )
}
