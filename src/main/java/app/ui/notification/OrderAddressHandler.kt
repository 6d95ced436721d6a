package app.ui.notification

import checkout.model.TypePickup
import checkout.model.UpcomingOrder

/**
 * Passes the order's carrier id and the pickup terminal id to [OrderMessageFormatter.onResize].
 */
class OrderAddressHandler(
    private val formatter: OrderMessageFormatter,
    private val order: UpcomingOrder,
    private val pickup: TypePickup
) : (String) -> Unit {
    /**
     * The text argument is ignored; nothing happens when no resize callback is set.
     */
    public override fun invoke(text: String): Unit {
        val callback = this.formatter.onResize
        callback?.invoke(
            this.order.delivery.carrier.id,
            this.pickup.terminal.terminalId
        )
    }
}
