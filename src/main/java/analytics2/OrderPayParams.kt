/*
 * Fills order payment parameters: orderId, then payment type and order type, both of which may be
 * null.
 */
package analytics2

import app.analytics.ParamsBuilder

class OrderPayParams(
    private val orderId: Int,
    private val paymentType: String?,
    private val orderType: String?,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putInt(orderId, "orderId")
        h.putString("paymentType", paymentType)
        h.putString("orderType", orderType)
    }
}
