package app.order.gotocart

import app.arch.ViewAction

/**
 * Actions the go-to-cart sheet can send to its view model.
 */
sealed class GoToCartAction : ViewAction {

    object RepeatCart : GoToCartAction()
}
