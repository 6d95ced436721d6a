/*
 * Runs one of two callbacks by id. Id 0 forwards the carrier's url and the clicked text to the
 * formatter's onLinkClick. Any other id sends a payment-type selection to the receiver function.
 */
package app.ui.notification

import app.order.OrderPaymentItem
import app.parcel.PaymentTypeAction
import checkout.model.Carrier

class OrderLambda(
    private val receiver: Any,
    private val id: Int,
    private val payload: Any
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p0: Any?): Unit {
        if (id != 0) {
            // The payload must be an OrderPaymentItem here.
            val selection = p0 as q0.c_2
            val action: PaymentTypeAction =
                PaymentTypeAction.Select(selection.a, (payload as OrderPaymentItem).paymentType)
            (receiver as (Any) -> Unit).invoke(action)
        } else {
            val text = p0 as String
            val function2 = (receiver as OrderMessageFormatter).onLinkClick
            function2?.invoke(
                (payload as Carrier).url,
                text
            )
        }
    }
}
