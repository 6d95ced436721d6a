/*
 * Fills the parameters for a link parse result. It always sends the link and the result, and
 * passes the three optional fields through putOptional.
 */
package analytics2

import app.analytics.ParamsBuilder
import app.analytics.params.putOptional

class LinkParseParams(
    private val link: String,
    private val success: Boolean,
    private val linkType: String?,
    private val errorType: String?,
    private val errorCode: String?,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putString("link", link)
        // The boolean becomes the text success or error, so false gives error.
        h.putString("result", if (success) "success" else "error")
        putOptional(h, "linkType", linkType)
        putOptional(h, "errorType", errorType)
        putOptional(h, "errorCode", errorCode)
    }
}
