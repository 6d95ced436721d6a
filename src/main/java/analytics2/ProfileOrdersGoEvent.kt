/*
 * Profile orders event, where flag 1 makes PromoOrLocationParams store fromScreen under location.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.params.buildParams

class ProfileOrdersGoEvent(fromScreen: String?) : AnalyticsEvent(
    name = "profile.orders.go",
    params = buildParams(PromoOrLocationParams(fromScreen, 1))
)
