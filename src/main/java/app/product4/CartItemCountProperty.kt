/*
 * Computes a count from the screen state: the number of available sections in the current variant.
 * It returns 0 when the state is not content or when any step in the chain is null.
 */
package app.product4

import app.productdetail.state.ProductScreenState
import app.productdetail.state.asContent
import app.productdetail.state.availableSections

class CartItemCountProperty(
    private val receiver: ProductScreenState,
) : () -> Int {

    override fun invoke(): Int {
        return receiver
            .asContent()
            ?.product
            ?.findCurrentVariant()
            ?.availableSections()
            ?.size ?: 0
    }
}
