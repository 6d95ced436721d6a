/*
 * Turns a quantity change into an onEditCartCount call on the view model, which needs the product
 * id, the new count and the delivery type.
 */
package app.cart9

import androidx.compose.runtime.State
import app.cart6.CartProductCardActions
import app.delivery.DeliveryType
import app.product5.ProductBase

class CartQuantityHandler(
    private val viewModel: CartProductCardActions,
    private val cartTypeState: State<ProductBase>
) : (Int, DeliveryType) -> Unit {
    /**
     * The id is read from the state at call time, so one handler instance keeps targeting the
     * latest product.
     */
    override fun invoke(count: Int, cartType: DeliveryType) {
        viewModel.onEditCartCount(
            cartTypeState.value.id,
            count,
            cartType
        )
    }
}
