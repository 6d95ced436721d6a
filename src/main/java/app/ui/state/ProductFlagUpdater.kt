/*
 * Implements a function type from Content to Content, returning a copy of the search content where
 * the variant with the given id has hasFavorites set to the flag; items other than
 * ListItem.Product pass through unchanged.
 */
package app.ui.state

class ProductFlagUpdater(
    private val productId: Int,
    private val flag: Boolean
) : (SearchState.Content) -> SearchState.Content {
    override fun invoke(content: SearchState.Content): SearchState.Content {
        val newList = content.products
            .map {
                if (it !is ListItem.Product) {
                    it
                } else {
                    val product = it.productItemState.product
                    // Only the variant with the matching id gets the new flag value
                    val variants = product.variants?.map { variant ->
                        if (variant.id == productId) variant.copy(hasFavorites = flag) else variant
                    }
                    // A null variants list stays null, and only the product inside the item state
                    // is replaced.
                    it.copy(it.productItemState.copy(product = product.copy(variants = variants)))
                }
            }
        return content.copy(products = newList)
    }
}
