package app.cart7

import app.mvi.ViewAction

/**
 * User intents from the cart screen, each a stateless singleton action.
 */
sealed interface CartScreenAction : ViewAction {
    data object OnChangeOrderClick : CartScreenAction
    data object OnCheckoutClick : CartScreenAction

    data object OnCloseClick : CartScreenAction
    data object OnLaterClick : CartScreenAction
    data object OnCatalogClick : CartScreenAction

}
