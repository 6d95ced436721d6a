package pickup2

import app.order.payment.OrdersRepository
import app.pickup4.OrderPickupInfo
import checkout.model.OrderScenario
import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * The order form's pickup points (OrdersRepository.getOrderPickups), which its load step (GetInitialDataSuspend) asks
 * for: the points of the scenarios' pickup deliveries whose carrier is one of [orderScenarioTypes]' ids.
 */
class GetOrderPickupPointsUseCase(val ordersRepository: OrdersRepository, private val workingStatusFormatter: WorkingStatusFormatter) {

    suspend fun getOrderPickupPoints(orderScenarios: List<OrderScenario>?, orderScenarioTypes: IntArray): List<OrderPickupInfo> {
        val ids = orderScenarios.orEmpty()
            .map { it.delivery }
            .filter { it.deliveryType == DeliveryType.PICKUP && it.carrier.id in orderScenarioTypes }
            .map { it.id }
            .distinct()
        return ordersRepository.getOrderPickups(ids.toIntArray()).map { it.toOrderPickupInfo(workingStatusFormatter) }
    }
}
