/*
 * Returns a copy of the product in which every engraving line is visible and only the line at
 * focusIndex also has its error flag cleared. A product without an engraving keeps a null
 * engraving.
 */
package app.cart.action

import app.cart6.CartListItem
import app.cart6.EngravingLine

class EngravingFocusUpdater(private val focusIndex: Int) : (CartListItem.Product) -> CartListItem.Product {
    override fun invoke(product: CartListItem.Product): CartListItem.Product = product.copy(
        engraving = product.engraving?.copy(
            lines = product.engraving.lines.mapIndexed { index: Int, line: EngravingLine ->
                when (index == focusIndex) {
                    true -> line.copy(isError = false, isVisible = true)
                    else -> line.copy(isVisible = true)
                }
            },
        ),
    )
}
