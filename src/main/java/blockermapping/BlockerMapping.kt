package blockermapping

import dates.DeliveryDate
import dates.toDeliveryDate
import checkout.model.OrderBlockModel
import ru.teldevex.petshop.network.models.response.OrderBlockModelResponse

/** One side of a checkout blocker as the server sends it, its dates parsed to delivery days. */
fun OrderBlockModelResponse.toBlockerModel() = OrderBlockModel(
    deliveryId, dates?.map { DeliveryDate(it.toDeliveryDate()) }, paymentTypeId, contactlessDelivery, autoOrder
)
