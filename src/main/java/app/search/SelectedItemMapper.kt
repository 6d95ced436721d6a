/*
 * Maps a search Content to a copy where, in each product row, the variant whose id equals
 * productId gets availableExpress set to selected; query, sorting and filters carry over
 * unchanged, and the rows go into a new CartItemList.
 */
package app.search

import common.CartItemList

/**
 * Sets the express-availability flag of the variant with [productId] in every product of the content.
 */
class SelectedItemMapper(
    private val productId: Int,
    private val selected: Boolean,
) : (SearchState.Content) -> SearchState.Content {

    override fun invoke(content: SearchState.Content): SearchState.Content {
        return content.copy(
            products = CartItemList(
                content.products
                    .map { productStateItem ->
                        val updatedProduct = productStateItem.product.copy(
                            variants = productStateItem.product.variants?.map { productBase ->
                                if (productBase.id == productId) {
                                    // A null variants list stays null through ?.map, and when no
                                    // id matches, every variant is kept as it is.
                                    productBase.copy(availableExpress = selected)
                                } else {
                                    productBase
                                }
                            }
                        )
                        productStateItem.withProduct(updatedProduct)
                    }
            )
        )
    }
}
