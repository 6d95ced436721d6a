/*
 * A callback taking an item id and delivery type; its invoke ignores both.
 */
package productstate

import app.cart3.DeliveryType2 as DeliveryType

class NoOpAction : (Int, DeliveryType) -> Unit {

    override fun invoke(itemId: Int, deliveryType: DeliveryType) = Unit
}
