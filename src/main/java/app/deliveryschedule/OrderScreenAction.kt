/*
 * Actions the delivery schedule sheet sends, and the only one opens an order by its id.
 */
package app.deliveryschedule

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class OrderScreenAction : ViewAction {

    data class OpenOrderScreen(val orderId: Int) : OrderScreenAction()
}
