/*
 * Forwards each edit of one engraving line to the view model as afterEngravingLineValueChange,
 * together with the product id and the engraving id.
 */
package app.cart9

import androidx.compose.runtime.State
import app.cart6.CartListItem
import app.cart6.CartProductCardActions
import app.product5.ProductBase

class CartTextInputHandler(
    private val viewModel: CartProductCardActions,
    private val fieldHandler: CartListItem.Product,
    private val cartTypeState: State<ProductBase>
) : (String, Int) -> Unit {
    override fun invoke(value: String, index: Int) {
        // The product id is read from the state on every call, but the engraving id comes from the
        // item given at construction.
        viewModel.afterEngravingLineValueChange(
        cartTypeState.value.id,
        fieldHandler.engraving.id,
        value,
        index
    )
    }
}
