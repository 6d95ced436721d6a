/*
 * Holds a page number, its products and two counts.
 */
package app.product5

data class FavoriteProducts(
    val products: List<Product>,
    val totalCount: Int,
    val count: Int,
    val page: Int
)
