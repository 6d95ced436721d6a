/*
 * Holds the editable fields of one auto order: schedule, status, desired delivery date and time
 * id, and payment type.
 */
package app.autoorder2

import dates.DeliveryDate
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

data class EditAutoOrder(
    val id: Int,
    val title: String,
    val frequency: Frequency,
    val status: AutoOrderStatus,
    val deliveryDesiredDate: DeliveryDate?,
    val deliveryDesiredTimeId: Int?,
    val paymentTypeId: Int
)
