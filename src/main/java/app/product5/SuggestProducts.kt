/*
 * A block of suggested products with its title, background color and paging counters.
 */
package app.product5

data class SuggestProducts(
    val title: String,
    val backgroundColor: String,
    val count: Int,
    val totalCount: Int,
    val page: Int,
    val products: List<Product>,
)
