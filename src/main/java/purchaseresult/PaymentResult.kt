package purchaseresult

import android.os.Parcelable
import checkout.model.OrderReceipt
import checkout.model.Payment
import checkout.model.UpcomingOrder
import kotlinx.parcelize.Parcelize

/**
 * The purchase result screen's arguments (its view model's `Payment`, the actions' `PurchaseResultArgs`): the order and
 * how it is paid. Online and SBP results are asked of the server; an offline order is shown from its own data.
 */
sealed class PaymentResult : Parcelable {
    abstract val orderId: Int
    abstract val orderNumber: String?
    abstract val payment: Payment?

    /** A card payment's result; forceShowError asks for the result without the order updates (the use case's skipCache). */
    @Parcelize
    data class OnlinePay(
        override val orderNumber: String?,
        override val orderId: Int,
        override val payment: Payment?,
        val isNewOrder: Boolean,
        val forceShowError: Boolean,
    ) : PaymentResult() {
        val onlineOrderId: Int get() = orderId
    }

    @Parcelize
    data class SbpPay(
        override val orderNumber: String?,
        override val orderId: Int,
        override val payment: Payment?,
    ) : PaymentResult()

    /** An order paid on receipt: its own data, the receipt if known. */
    @Parcelize
    data class OfflinePay(
        val order: UpcomingOrder,
        val receipt: OrderReceipt?,
        override val payment: Payment?,
    ) : PaymentResult() {
        override val orderId: Int get() = order.id
        override val orderNumber: String? get() = order.orderNumber
    }
}
