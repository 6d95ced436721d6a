/*
 * Changes an auto order's status on the server and then brings the rest of the app in line with
 * the result. Every later step uses the status the server returns, not the requested one. That
 * status goes into the broadcast order action, updates the cached auto order with the same id, and
 * picks the success message. The linked order is fetched after the edit, so the broadcast carries
 * that order's current status.
 */
package app.autoorder4

import actionhandler.EventSink
import actionhandler.RetainedMarker20
import actionhandler.RetainedMarker24
import app.ui.util.toAutoOrderModel
import app.autoorder2.EditAutoOrder
import app.di.provider.FilterState
import app.order.payment.GetOrderDetailsCoroutine
import checkout.model.OrderStatus
import app.order.payment.OrdersRepository
import app.placemark.ContextStringProvider
import autoorder.AutoOrdersRepository
import order.updates.OrderAction
import order.updates.applyAutoOrderStatus
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

class EditAutoOrderStatusUseCase(
    private val autoOrdersRepository: AutoOrdersRepository,
    private val autoOrderCacheRepository: FilterState,
    private val resourceManager: ContextStringProvider,
    private val ordersRepository: OrdersRepository,
    @RetainedMarker24 private val orderUpdateAction: EventSink<OrderAction>,
    @RetainedMarker20 private val mainSuccessAction: EventSink<String>,
) {
    suspend fun editAutoOrderStatus(
        autoOrderId: Int,
        orderId: Int,
        status: AutoOrderStatus,
    ): EditAutoOrder {
        val newAutoOrder = autoOrdersRepository.editAutoOrderStatus(autoOrderId, status)
        // The order details are loaded through the token manager, and the broadcast uses
        // orderDetail.id rather than the orderId argument.
        val orderDetail = ordersRepository.tokenManager.withToken(GetOrderDetailsCoroutine(ordersRepository, orderId)::invoke)
        val action = OrderAction.ChangeAutoOrderStatus(
            orderId = orderDetail.id,
            autoOrderStatus = newAutoOrder.status,
            firstOrderStatus = OrderStatus(orderDetail.orderStatus.name, orderDetail.orderStatus.code),
        )
        orderUpdateAction.broadcast(action)
        // Only the cached entry whose id matches the edited auto order is replaced, and a null
        // cache stays null.
        autoOrderCacheRepository.items.value = autoOrderCacheRepository.items.value?.map { autoOrder ->
            if (autoOrder.id == newAutoOrder.id) autoOrder.applyAutoOrderStatus(action) else autoOrder
        }
        // The when covers ACTIVE, NOT_ACTIVE and DELETED with no else branch, so adding an
        // AutoOrderStatus constant breaks compilation here until it gets a message. Only the pause
        // message takes no title.
        mainSuccessAction.post(
            when (newAutoOrder.status) {
                AutoOrderStatus.ACTIVE -> resourceManager.getString(R.string.auto_order_activate_message, newAutoOrder.title)
                AutoOrderStatus.NOT_ACTIVE -> resourceManager.getString(R.string.auto_order_pause_message)
                AutoOrderStatus.DELETED -> resourceManager.getString(R.string.auto_order_delete_message, newAutoOrder.title)
            },
        )
        return newAutoOrder.toAutoOrderModel()
    }
}
