/*
 * Handlers for grid product actions, each of which takes an Int.
 */
package app.suggest

class SuggestGridCallbacks(
    val onProductClick: (Int) -> Unit,
    val onAddToCart: (Int) -> Unit,
    val onFavoriteClick: (Int) -> Unit,
    val onRemoveFromCart: (Int) -> Unit,
)
