/*
 * Adapts a delivery-type choice into an onAddToCartClick call for the product currently held in
 * cartTypeState.
 */
package app.cart9

import androidx.compose.runtime.State
import app.cart6.CartProductCardActions
import app.delivery.DeliveryType
import app.product5.ProductBase

class CartTypeSelectorHandler(
    private val viewModel: CartProductCardActions,
    private val cartTypeState: State<ProductBase>
) : (DeliveryType) -> Unit {
    /**
     * Reading the id here, not in the constructor, follows product changes.
     */
    override fun invoke(cartType: DeliveryType) {
        viewModel.onAddToCartClick(
            cartTypeState.value.id,
            cartType
        )
    }
}
