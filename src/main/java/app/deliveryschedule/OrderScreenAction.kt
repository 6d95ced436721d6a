package app.deliveryschedule

import app.arch.ViewAction

/**
 * Actions the delivery schedule screen can send to its view model.
 */
sealed class OrderScreenAction : ViewAction {

    data class OpenOrderScreen(val orderId: Int) : OrderScreenAction()
}
