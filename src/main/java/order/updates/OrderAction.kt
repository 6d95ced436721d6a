/*
 * Lists the actions taken on one order. The non-delete actions carry the new status and payment
 * fields, which OrderUpdates.kt copies onto the order whose id matches.
 */
package order.updates

import checkout.model.OrderStatus
import checkout.model.Payment
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

sealed class OrderAction {
    /**
     * Each subclass overrides this, and the apply functions match orders against it.
     */
    abstract val orderId: Int
    data class Delete(override val orderId: Int) : OrderAction()
    data class MakePurchase(override val orderId: Int, val orderStatus: OrderStatus, val payment: Payment?, val paid: Boolean) : OrderAction()
    data class ChangePaymentType(override val orderId: Int, val payment: Payment?, val orderStatus: OrderStatus) : OrderAction()
    data class ChangeAutoOrderStatus(override val orderId: Int, val autoOrderStatus: AutoOrderStatus, val firstOrderStatus: OrderStatus) : OrderAction()
}
