package analytics2

import app.analytics.ParamsBuilder

/**
 * Fills slider redirect parameters: the redirect type and id, both nullable, then the required
 * slide number.
 */
class RedirectSlideParams(
    private val slideNumber: Int,
    private val redirectId: Int?,
    private val redirectType: String?,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putString("redirectType", redirectType)
        h.putInt(redirectId, "redirectId")
        h.putInt(slideNumber, "slideNumber")
    }
}
