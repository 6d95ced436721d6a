/*
 * Pairs a product id with the display state of that product.
 */
package app.suggest

data class SuggestGridRowItemState(
    val productId: Int,
    val product: SuggestProductState,
)
