/*
 * Deletes the upcoming auto order along with its pattern. It first marks the current content as
 * refreshing, then calls the delete use case, and finally tells the order coordinator that the
 * order was deleted.
 */
package app.autoorder.viewmodel

import app.events.OrderContentState
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

class DeleteAutoOrderContinuation(
    private val viewModel: AutoOrderViewModel,
    private val content: OrderContentState.Content
) {
    suspend operator fun invoke() {
        val current = viewModel.getCurrentState2()
        if (current is OrderContentState.Content) {
            viewModel.setCurrentState(AutoOrderViewModel.withDerivedState(current.withRefreshing(true)))
        }
        // The content must carry a pattern, because `!!` throws when it is null; the pattern's
        // title and orderId identify it to the delete call.
        val pattern = content.pattern!!
        viewModel.autoOrderDepsManager.deleteAutoOrderUseCase.deleteAutoOrder(
            pattern = pattern.title,
            patternId = pattern.orderId,
            upcomingOrderId = content.order.orderId
        )
        viewModel.autoOrderCoordinator.orderCoordinator.onOrderDeleted()
    }
}
