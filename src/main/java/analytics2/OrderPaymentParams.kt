/*
 * Fills the parameters for a changed order payment type, sending the old and new type and the cart
 * type.
 */
package analytics2

import app.analytics.ParamsBuilder

class OrderPaymentParams(
    private val orderId: Int?,
    private val paymentTypeOld: String,
    private val paymentTypeNew: String,
    private val cartType: String,
) : (ParamsBuilder) -> Unit {
    /**
     * Fixed at true, so result is always sent as the text true.
     */
    private val result: Boolean = true
    override fun invoke(h: ParamsBuilder) {
        h.putInt(orderId, "orderId")
        h.putString(
            "result",
            result.toString()
        )
        h.putString("paymentTypeOld", paymentTypeOld)
        h.putString("paymentTypeNew", paymentTypeNew)
        h.putString("cartType", cartType)
    }
}
