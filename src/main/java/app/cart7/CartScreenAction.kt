/*
 * User actions for the cart screen, as five singletons with no arguments: change order, checkout,
 * close, later and catalog clicks.
 */
package app.cart7

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface CartScreenAction : ViewAction {
    data object OnChangeOrderClick : CartScreenAction
    data object OnCheckoutClick : CartScreenAction

    data object OnCloseClick : CartScreenAction
    data object OnLaterClick : CartScreenAction
    data object OnCatalogClick : CartScreenAction

}
