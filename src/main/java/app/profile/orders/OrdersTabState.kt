/*
 * Defines the tab's view state; its only state is Initial.
 */
package app.profile.orders

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class OrdersTabState: ViewState {

    object Initial: OrdersTabState()
}
