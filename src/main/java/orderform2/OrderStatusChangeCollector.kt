package orderform2

import order.updates.DeliveryIdUpdateResult

/**
 * Forwards the new delivery id to the delivery section.
 */
internal class OrderStatusChangeCollector(
    private val viewModel: OrderFormViewModel,
    private val result: DeliveryIdUpdateResult,
) {
    suspend operator fun invoke() {
        viewModel.delivery.updateDeliveryId(result.deliveryId)
    }
}
