/*
 * Adapts a product id, count and delivery type callback into a
 * FavoriteEvent.OnFavoriteEditCartCount event sent to the wrapped action.
 */
package app.adapters

import app.cart3.DeliveryType2
import favorites2.FavoriteEvent

class TypeChangeListener(val action: (FavoriteEvent) -> Unit): (Int, Int, DeliveryType2) -> Unit {
    override fun invoke(productId: Int, count: Int, type: DeliveryType2) {
        action.invoke(FavoriteEvent.OnFavoriteEditCartCount(productId, count, type))
    }
}
