/*
 * Applies order update events to the screen. Each event is matched by type, and when it concerns
 * the order the view model currently holds, that order is replaced by a copy with the new status,
 * payment or paid fields. The auto-order pattern in the current content state is rewritten by the
 * apply function for that event type, and a new content state is then dispatched.
 */
package app.factory.screens

import order.updates.OrderAction
import app.order.updates.applyAutoOrderStatus
import app.order.updates.applyPaymentType
import app.order.updates.applyPurchase

class OrderUpdateResultObserver(private val viewModel: BaseOrderViewModel<*, *, *>) {

    suspend operator fun invoke(event: OrderAction) {
        when (event) {
            is OrderAction.DeleteOrder -> {
                // Deleting an order leaves the screen state unchanged.
                if (viewModel.order?.id == event.orderId) {
                }
            }
            is OrderAction.ChangeAutoOrderStatus -> {
                if (viewModel.order?.id == event.orderId) {
                    viewModel.order =
                        viewModel.order?.copy(orderStatus = event.firstOrderStatus)

                    // When the content has no pattern, this stays null, so the dispatched state
                    // also carries a null pattern.
                    val pattern = viewModel.contentState.pattern?.let {
                        applyAutoOrderStatus(it, event)
                    }

                    // The lambda copies contentState, so only pattern changes while the title,
                    // items and button type are kept.
                    viewModel.dispatchState { viewModel.contentState.copy(pattern = pattern) }
                }
            }
            is OrderAction.ChangePaymentType -> {
                if (viewModel.order?.id == event.orderId) {

                    viewModel.order = viewModel.order
                        ?.copy(
                            orderStatus = event.orderStatus,
                            activePayment = event.payment
                        )
                }
                val pattern = viewModel.contentState.pattern?.let { applyPaymentType(it, event) }
                viewModel.dispatchState { viewModel.contentState.copy(pattern = pattern) }
            }
            is OrderAction.MakePurchase -> {
                if (viewModel.order?.id == event.orderId) {
                    viewModel.order = viewModel.order
                        ?.copy(
                            orderStatus = event.orderStatus,
                            isPaid = event.paid,
                            activePayment = event.payment
                        )
                }
                val pattern = viewModel.contentState.pattern?.let { applyPurchase(it, event) }
                viewModel.dispatchState { viewModel.contentState.copy(pattern = pattern) }
            }
        }
    }
}
