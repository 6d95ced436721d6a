/*
 * Clicks the cart view reports to the MVI layer, as ViewAction objects carrying no data.
 */
package app.cart.model

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface CartEvent : ViewAction {

    data object OnCloseClick : CartEvent

    data object OnGoToCartClick : CartEvent

    data object OnShoppingClick : CartEvent

    data object OnAddToCartClick : CartEvent
}
