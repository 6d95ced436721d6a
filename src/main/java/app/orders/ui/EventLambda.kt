/*
 * Turns a single callback argument into an event for the target chosen by kind: banner clicks,
 * cart product ids, search queries, or opening an order screen from DeliveryScheduleBottomSheet.
 */
package app.orders.ui

import app.cart10.CartAction
import app.deliveryschedule.DeliveryScheduleBottomSheet
import app.deliveryschedule.OrderScreenAction
import app.events2.UiEvent
import app.profile.Banner
import app.ui.state.UiEvent as SearchUiEvent

class EventLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (target as (UiEvent) -> Unit).invoke(UiEvent.OnBannerClick(input as Banner))
        1 -> (target as (CartAction) -> Unit).invoke(CartAction.ProductIdEvent(input as Int))
        2 -> (target as (SearchUiEvent) -> Unit).invoke(SearchUiEvent.SearchQuery(input as String))
        else -> {
            // Any kind other than 0 to 2 lands here. Z is called on the sheet before the view
            // model handles OpenOrderScreen with the input Int.
            val value = input as Int
            val sheet = target as DeliveryScheduleBottomSheet
            sheet.Z()
            sheet.viewModel.handleAction(OrderScreenAction.OpenOrderScreen(value))
        }
    }
}
