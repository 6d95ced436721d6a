/*
 * Sends the star count, comment and reason tags for one order and sets the rating button to RATED
 * on success; on any other failure, the error goes to the view model's handler and the button
 * returns to DEFAULT.
 */
package app.factory.screens

import app.rating.RatingStatus
import checkout.model.Order
import checkout.model.OrderRatingData
import kotlin.coroutines.cancellation.CancellationException

class SendOrderRatingAction(
    private val viewModel: BaseOrderViewModel<*, *, *>,
    private val order: Order,
    private val rating: OrderRatingData,
) {

    suspend operator fun invoke() {
        try {
            viewModel.orderDeps.useCasesManager.sendOrderRating.sendOrderRating(
                orderId = order.id,
                orderStars = rating.starsCount,
                orderComment = rating.comment,
                tags = rating.reasonTags
            )
            // This runs only after the send call returns without throwing.
            viewModel.updateButtonState(RatingStatus.RATED)
        } catch (e: Throwable) {
            // Coroutine cancellation is rethrown so it is not reported as an error.
            if (e is CancellationException) throw e
            viewModel.handleUnhandledError(e)
            viewModel.updateButtonState(RatingStatus.DEFAULT)
        }
    }

}
