package orderform2

import order.updates.OrderPickupUpdateResult

internal class ShippingUpdateCollector(
    private val viewModel: OrderFormViewModel,
    private val result: OrderPickupUpdateResult,
) {
    suspend operator fun invoke() {

        // Results without pickup info are ignored.
        val pickupInfo = result.pickupInfo ?: return
        val delivery = viewModel.delivery
        val selection = delivery.selection
        // Delivery id and pickup terminal are set together; a null selection stays null.
        delivery.setSelection(selection?.copy(
            deliveryId = pickupInfo.deliveryId, pickupTerminalId = pickupInfo.id))
        // left out (other version: CartDelivery.cartSummary declared nowhere, the built getCartSummary only returns the summary; toCost below redraws the rows): delivery.cartSummary()
        // The summary is requested before the effect is marked.
        // left out (other version: markEffectSuspend declared nowhere; viewModel.toCost below redraws the delivery rows): delivery.markEffectSuspend()
        viewModel.toCost(delivery.deliveryType)

    }
}
