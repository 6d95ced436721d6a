/*
 * Switches every product that has the given variant to that variant by copying it with that
 * variant's base info and current variant id. Products without the variant pass through unchanged,
 * and the list order is kept.
 */
package search4

import app.product5.Product

class VariantResolver(val variantId: Int) : (List<Product>) -> List<Product> {
    override fun invoke(items: List<Product>) =
        items.map { product ->
            if (product.containsVariant(variantId)) {
                // If containsVariant is true but findVariantById returns null, an
                // IllegalStateException is thrown and the whole mapping fails.
                val variantInfo = product.findVariantById(variantId)
                    ?: throw IllegalStateException(
                        "Can't find variant in product $product with id $variantId"
                    )
                product.copy(
                    productBaseInfo = variantInfo,
                    currentVariantId = variantId,
                )
            } else {
                product
            }
        }
}
