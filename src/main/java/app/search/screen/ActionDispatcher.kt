/*
 * Adapts a two-argument product callback into one event: kind 0 sends a favorite toggle with param
 * cast to Boolean, any other kind adds to cart with param cast to DeliveryType2.
 */
package app.search.screen

import app.cart10.CartAction
import app.cart3.DeliveryType2
import app.search.CatalogIntent

internal class ActionDispatcher(
    private val kind: Int,
    private val onEvent: (Any) -> Unit,
) : (Int, Any) -> Unit {

    override fun invoke(productId: Int, param: Any) {
        when (kind) {
            0 -> onEvent(CatalogIntent.OnFavoriteToggled(productId, param as Boolean))
            else -> onEvent(CartAction.AddProductInCart(productId, param as DeliveryType2))
        }
    }
}
