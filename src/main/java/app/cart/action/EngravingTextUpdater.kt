/*
 * Writes text into the engraving line at lineIndex and clears its loading flag, but only when the
 * text fits within the line's maxSymbols.
 */
package app.cart.action

import app.cart6.CartListItem

class EngravingTextUpdater(
    private val lineIndex: Int,
    private val text: String,
) : (CartListItem.Product) -> CartListItem.Product {
    override fun invoke(product: CartListItem.Product): CartListItem.Product = product.copy(
        engraving = product.engraving?.copy(
            lines = product.engraving.lines.mapIndexed { index, line ->
                when (index == lineIndex) {
                    // Text that is too long leaves the line untouched, loading flag included; with
                    // maxSymbols 10, an 11-character text is ignored.
                    true -> when (text.length <= line.maxSymbols) {
                        true -> line.copy(value = text, isLoading = false)
                        else -> line
                    }

                    else -> line
                }
            },
        ),
    )
}
