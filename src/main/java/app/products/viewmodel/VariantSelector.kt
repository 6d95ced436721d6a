/*
 * Switches every product containing the given variant id to that variant, copying in its base info
 * and current variant id; other products pass through unchanged, and a product that claims the
 * variant but returns null from findVariantById throws.
 */
package app.products.viewmodel

import app.product5.Product

class VariantSelector(
    private val variantId: Int,
) : (List<Product>) -> List<Product> {

    override fun invoke(items: List<Product>): List<Product> {
        return items.map { product ->
            if (product.containsVariant(variantId)) {
                val variant = product.findVariantById(variantId)
                if (variant != null) {
                    product.copy(
                        productBaseInfo = variant,
                        currentVariantId = variantId,
                    )
                } else {
                    error("Can't find variant in product $product with id $variantId")
                }
            } else {
                product
            }
        }
    }
}
