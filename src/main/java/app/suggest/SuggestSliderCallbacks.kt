/*
 * Handlers for slider product actions that take an Int, plus a retry handler with no arguments.
 */
package app.suggest

class SuggestSliderCallbacks(
    val onProductClick: (Int) -> Unit,
    val onAddToCart: (Int) -> Unit,
    val onFavoriteClick: (Int) -> Unit,
    val onRemoveFromCart: (Int) -> Unit,
    val onRetry: () -> Unit,
)
