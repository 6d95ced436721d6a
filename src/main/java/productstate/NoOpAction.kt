package productstate

import delivery.DeliveryType

class NoOpAction : (Int, DeliveryType) -> Unit {

    override fun invoke(itemId: Int, deliveryType: DeliveryType) = Unit
}
