/*
 * A product image, identified only by its URL string.
 */
package app.product5

data class ProductImage(
    val url: String
)
