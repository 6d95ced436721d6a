/*
 * Plain value grouping a scenario id with its delivery, date, payment and notification data and a
 * contactless flag; unlike the other models here it is not Parcelable.
 */
package checkout.model

import checkout.model.DeliveryDate
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse
import ru.teldevex.petshop.network.models.response.PaymentResponse

data class OrderScenario(
    val id: Int,
    val delivery: DeliveryScenario,
    val deliveryDates: List<DeliveryDateScenario>?,
    val deliveryDatesInterval: List<DeliveryDate>?,
    val paymentType: PaymentResponse,
    val notificationType: List<NotificationTypeScenarioResponse>,
    val availableContactless: Boolean
)
