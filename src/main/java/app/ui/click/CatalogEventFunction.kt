package app.ui.click

import app.cart3.ProductsInCart
import app.product5.Product

/**
 * Lays the carts' products over the listed products, so each shows the counts and cart lines it now has (a product
 * the carts no longer hold shows none). The kind only tells the uses apart (5: the search's cart updates).
 */
class CatalogEventFunction(val kind: Int, private val cachedProducts: List<ProductsInCart>) : (List<Product>) -> List<Product> {

    override fun invoke(items: List<Product>): List<Product> =
        items.map { product -> product.applyCachedProducts(cachedProducts) }
}
