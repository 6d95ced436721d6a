/*
 * Pairs a product id with its hasFavorites flag.
 */
package order.updates

data class FavoritesUpdateResult(val productId: Int, val hasFavorites: Boolean)
