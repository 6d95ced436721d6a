package checkout.model

import ru.teldevex.petshop.network.models.response.DeliveryGroupResponse
import ru.teldevex.petshop.network.models.type.DeliveryType

/** A way of delivery that the server offers at checkout: its group, carrier, type and price (null when it has no tariff). */
data class DeliveryScenario(
    val id: Int,
    val group: DeliveryGroupResponse?,
    val carrier: Carrier,
    val deliveryType: DeliveryType,
    val deliveryPrice: Int?,
)
