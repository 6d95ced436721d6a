/*
 * Writes a slider order's id, status, slide number and type into a builder. OrderingFinishEvent
 * uses it for slider.order.go.
 */
package analytics2

import app.analytics.ParamsBuilder

class SliderOrderParams(
    val orderStatus: String,
    val orderId: Int,
    val slideNumber: Int,
    val orderType: String,
) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        builder.putInt(orderId, "orderId")
        builder.putString("orderStatus", orderStatus)
        builder.putInt(slideNumber, "slideNumber")
        builder.putString("orderType", orderType)
    }
}
