/*
 * Describes one order payment option with blockers, availability and selection; EMPTY is an
 * available, unselected default payment with no order or blockers.
 */
package app.order

import checkout.model.OrderBlocker
import checkout.model.Payment

data class OrderPaymentItem(
    val payment: Payment,
    val orderId: Int?,
    val blockers: List<OrderBlocker>?,
    val isAvailable: Boolean,
    val isSelected: Boolean,
) {
    companion object {
        val EMPTY = OrderPaymentItem(
            Payment.DEFAULT, null, null,
            isAvailable = true, isSelected = false
        )
    }
}
