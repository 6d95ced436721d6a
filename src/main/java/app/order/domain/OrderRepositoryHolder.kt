package app.order.domain

import app.order.payment.OrdersRepository
import app.order.payment.SendOrderRatingCoroutine
import ru.teldevex.petshop.network.models.type.OrderRatingReasonType

/**
 * Wraps the orders repository so it can be passed around as one dependency.
 */
class OrderRepositoryHolder(val ordersRepository: OrdersRepository) {

    /** Sends the order's rating (the order screens' `useCasesManager.sendOrderRating`), with the token as its other calls. */
    suspend fun sendOrderRating(orderId: Int, orderStars: Int, orderComment: String?, tags: List<OrderRatingReasonType>) {
        ordersRepository.tokenManager.execute(
            SendOrderRatingCoroutine(ordersRepository, orderId, orderStars, orderComment, tags)::invoke
        )
    }
}
