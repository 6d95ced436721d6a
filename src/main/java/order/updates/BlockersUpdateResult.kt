/*
 * Holds the payment types and couriers with the ids of the selected ones, either of which may be
 * null.
 */
package order.updates

import checkout.model.CourierDelivery
import checkout.model.OrderPaymentType

data class BlockersUpdateResult(
    val paymentTypes: List<OrderPaymentType>,
    val selectedPaymentTypeId: Int?,
    val couriers: List<CourierDelivery>,
    val selectedDeliveryId: Int?
)
