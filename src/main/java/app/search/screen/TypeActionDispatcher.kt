/*
 * Forwards a product id and delivery type as one event: kind 0 selects the type in the catalog,
 * any other kind removes the product from the cart.
 */
package app.search.screen

import app.cart10.CartAction
import app.cart3.DeliveryType2
import app.search.CatalogIntent

internal class TypeActionDispatcher(
    private val kind: Int,
    private val onEvent: (Any) -> Unit,
) : (Int, DeliveryType2) -> Unit {

    override fun invoke(productId: Int, type: DeliveryType2) {
        when (kind) {
            0 -> onEvent(CatalogIntent.OnTypeSelected(productId, type))
            else -> onEvent(CartAction.RemoveProductFromCart(productId, type))
        }
    }
}
