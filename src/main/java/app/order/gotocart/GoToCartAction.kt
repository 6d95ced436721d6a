/*
 * Actions the go-to-cart sheet sends; RepeatCart is the only one.
 */
package app.order.gotocart

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class GoToCartAction : ViewAction {

    object RepeatCart : GoToCartAction()
}
