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
        // the built CartDelivery takes the whole result (its id, and whether to show the banner)
        viewModel.delivery.onDeliveryResult(result)
    }
}
