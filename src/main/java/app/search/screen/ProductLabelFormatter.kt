package app.search.screen

import productstate.ProductItemState
import app.search.variantIdsKey

/**
 * Maps an indexed product to its variantIdsKey value; the index is ignored.
 */
internal class ProductLabelFormatter : (Int, ProductItemState) -> Any {
    /**
     * Only the product is used; any index gives the same result for the same product.
     */
    override fun invoke(p1: Int, p2: ProductItemState): Any {
        val product: ProductItemState = p2
        return product.variantIdsKey()
    }
}
