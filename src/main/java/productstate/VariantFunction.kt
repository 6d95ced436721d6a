/*
 * A three-argument callback that stores a variant number; its invoke ignores every argument.
 */
package productstate

import app.cart3.DeliveryType2 as DeliveryType

class VariantFunction(val variant: Int) : (Int, Any, DeliveryType) -> Unit {

    override fun invoke(productId: Int, value: Any, deliveryType: DeliveryType) = Unit
}
