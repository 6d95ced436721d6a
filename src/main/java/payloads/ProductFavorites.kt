/*
 * Pairs a product id with its favorite state; both may be null.
 */
package payloads

data class ProductFavorites(val hasFavorites: Boolean?, val productId: Int?)
