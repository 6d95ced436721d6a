package app.autoorder4

import actionhandler.EventSink
import actionhandler.RetainedMarker20
import actionhandler.RetainedMarker24
import app.di.provider.FilterState
import app.placemark.ContextStringProvider
import autoorder.AutoOrdersRepository
import order.updates.OrderAction
import ru.teldevex.petshop.R

class DeleteAutoOrderUseCase(
    private val autoOrdersRepository: AutoOrdersRepository,
    private val autoOrderCacheRepository: FilterState,
    private val resourceManager: ContextStringProvider,
    @RetainedMarker24 private val orderUpdateAction: EventSink<OrderAction>,
    @RetainedMarker20 private val mainSuccessAction: EventSink<String>,
) {
    suspend fun deleteAutoOrder(
        autoOrderTitle: String,
        orderId: Int,
        orderStatusCode: Int,
    ) {
        // The server delete runs first; if it throws, the cache and events are left untouched.
        autoOrdersRepository.deleteAutoOrder(id = orderId)
        // Every cached auto order for this orderId is dropped; a null cache stays null.
        autoOrderCacheRepository.items.value = autoOrderCacheRepository.items.value?.filter { autoOrder -> autoOrder.id != orderId }
        // The status code is passed so listeners can update the list for that order status.
        orderUpdateAction.broadcast(OrderAction.Delete(orderId = orderStatusCode))
        mainSuccessAction.post(
            resourceManager.getString(
                R.string.auto_order_delete_message,
                autoOrderTitle,
            ),
        )
    }
}
