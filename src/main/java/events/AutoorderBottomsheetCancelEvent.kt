package events

import app.analytics.AnalyticsEvent
import app.analytics.params.buildParams

/**
 * The auto-order sheet's cancel (keep the auto-order, or discard the changes): sends only patternId.
 */
class AutoorderBottomsheetCancelEvent(patternId: Int?) : AnalyticsEvent(
    "autoorder.bottomsheet.cancel.take",
    buildParams { putInt(patternId, "patternId") }
)
