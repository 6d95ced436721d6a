/*
 * Marks only the engraving line at focusIndex as loading and leaves the others unchanged. An
 * out-of-range index changes no line, and a null engraving stays null.
 */
package app.cart.action

import app.cart6.CartListItem

class EngravingSingleUpdater(private val focusIndex: Int) : (CartListItem.Product) -> CartListItem.Product {
    override fun invoke(product: CartListItem.Product): CartListItem.Product = product.copy(
        engraving = product.engraving?.copy(
            lines = product.engraving.lines.mapIndexed { index: Int, line ->
                when (index == focusIndex) {
                    true -> line.copy(isLoading = true)
                    else -> line
                }
            },
        ),
    )
}
