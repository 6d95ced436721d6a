/*
 * Builds either a link parse result event or a cart card amount change event, chosen by
 * constructor signature.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.build
import app.analytics.params.buildParams

class LinkParseResultEvent : AnalyticsEvent {
    /**
     * z is the success flag; s, s1 and s2 map to linkType, errorType and errorCode.
     */
    constructor(link: String, z: Boolean, s: String?, s1: String?, s2: String?) : super(
        "link.parse.result",
        buildParams(LinkParseParams(link, z, s, s1, s2))
    )

    constructor(i: Int, s: String?, cartType: String) : super(
        "cart.card.amount.moreless",
        AnalyticsParams(build {
            putString("button", s)
            putInt(i, "productId")
            putString("cartType", cartType)
        })
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
