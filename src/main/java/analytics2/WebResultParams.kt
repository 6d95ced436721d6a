/*
 * Writes url, result code and duration straight into the builder's map via toParamValue, replacing
 * any existing values under those keys.
 */
package analytics2

import app.analytics.ParamsBuilder

class WebResultParams(
    val duration: Long,
    val resultCode: Int,
    val url: String,
) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        val params = builder.params
        params["url"] = ParamsBuilder.toParamValue(url)
        params["resultCode"] = ParamsBuilder.toParamValue(resultCode)
        params["duration"] = ParamsBuilder.toParamValue(duration)
    }
}
