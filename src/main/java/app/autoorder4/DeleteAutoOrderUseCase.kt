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
        patternId: Int,
        upcomingOrderId: Int,
    ) {
        // The server delete runs first; if it throws, the cache and events are left untouched.
        autoOrdersRepository.deleteAutoOrder(id = patternId)
        // Every cached auto order for this patternId is dropped; a null cache stays null.
        autoOrderCacheRepository.items.value = autoOrderCacheRepository.items.value?.filter { autoOrder -> autoOrder.id != patternId }
        // The upcoming order's id is passed so listeners can drop that order.
        orderUpdateAction.broadcast(OrderAction.Delete(orderId = upcomingOrderId))
        mainSuccessAction.post(
            resourceManager.getString(
                R.string.auto_order_delete_message,
                autoOrderTitle,
            ),
        )
    }
}
