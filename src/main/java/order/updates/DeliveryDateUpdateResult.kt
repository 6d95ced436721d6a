package order.updates

import app.delivery.DeliveryDate

/**
 * A null date is passed through as the value.
 */
data class DeliveryDateUpdateResult(val date: DeliveryDate?) : UpdateResult {
    override val value = date
}
