package productstate

import delivery.DeliveryType

class VariantFunction(val variant: Int) : (Int, Any, DeliveryType) -> Unit {

    override fun invoke(productId: Int, value: Any, deliveryType: DeliveryType) = Unit
}
