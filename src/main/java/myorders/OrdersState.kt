/*
 * Closed set of orders-screen states: idle, loading, a failure carrying its Throwable, an empty
 * result that offers shop categories, or loaded orders with the page to show.
 */
package myorders

import app.catalog.model.CategoryInfo
import app.ui.screens.ErrorProvider
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import orders.OrdersResult

sealed class OrdersState : ViewState {
    object Idle : OrdersState()
    object Loading : OrdersState()
    data class Error(override val error: Throwable) : OrdersState(), ErrorProvider
    data class ShowEmptyOrdersContent(
        val categories: List<CategoryInfo>
    ) : OrdersState()
    data class ShowOrdersContent(
        val ordersData: OrdersResult,
        val selectedPage: MyOrdersNavArgs.SelectedPage
    ) : OrdersState()
}
