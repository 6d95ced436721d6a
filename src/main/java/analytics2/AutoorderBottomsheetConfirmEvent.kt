/*
 * Builds the auto-order bottom sheet confirm event; the other constructors let callers send custom
 * names, with or without parameters.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.buildParams

/**
 * The confirm event sends only patternId.
 */
class AutoorderBottomsheetConfirmEvent : AnalyticsEvent {
    /**
     * The nullable patternId is handed to putInt unchanged.
     */
    constructor(patternId: Int?) : super(
        "autoorder.bottomsheet.confirm.take",
        buildParams { putInt(patternId, "patternId") }
    )

    constructor(name: String) : super(name)

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
