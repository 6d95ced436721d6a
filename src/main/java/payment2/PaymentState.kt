/*
 * Models the screen as exactly one of three states: loading, failure holding the thrown error, or
 * content holding order, receipt and button flags.
 */
package payment2

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import checkout.model.OrderReceipt
import checkout.model.UpcomingOrder

sealed class PaymentState : ViewState {

    data object Loading : PaymentState()

    class Failure(val error: Throwable) : PaymentState()

    /**
     * Only Content is a data class, so copy() can change one flag and keep the rest.
     */
    data class Content(
        val isWaitingPayment: Boolean,
        val isPaymentButtonLoading: Boolean,
        val isChangePaymentButtonLoading: Boolean,
        val order: UpcomingOrder,
        val receipt: OrderReceipt,
        val isHelpButtonLoading: Boolean,
    ) : PaymentState()
}
