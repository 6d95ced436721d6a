/*
 * Groups a cart id with in-cart and available counts, any of which may be null.
 */
package app.cart3

data class CartProductCounts(
    val cartId: Int?,
    val countInCart: Int?,
    val availableCount: Int?,
)
