package analytics2

import app.analytics.ParamsBuilder

/**
 * Fills patternId and orderType, both nullable, into a params builder in that order.
 */
class PatternOrderTypeParams(
    private val patternId: Int?,
    private val orderType: String?,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putInt(patternId, "patternId")
        h.putString("orderType", orderType)
    }
}
