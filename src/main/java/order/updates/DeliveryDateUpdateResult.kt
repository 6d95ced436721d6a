/*
 * Exposes a nullable delivery date as the UpdateResult value.
 */
package order.updates

import checkout.model.DeliveryDate

data class DeliveryDateUpdateResult(val date: DeliveryDate?) : UpdateResult {
    override val value = date
}
