/*
 * A cart control is either a counter showing the in-cart count text or a plain cart button.
 */
package app.suggest

sealed interface CartButtonState {
    data class Counter(
        val countInCart: String,
        val isAddToCartButtonClickable: Boolean,
    ) : CartButtonState

    data object CartButton : CartButtonState
}
