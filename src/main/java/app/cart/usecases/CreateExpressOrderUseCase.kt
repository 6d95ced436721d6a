/*
 * Places an express order. It checks that the selection info carries recipient, notification and
 * payment ids, then builds an express request body from them. The creation call runs through the
 * orders repository's token manager, and the reply is mapped to an UpcomingOrder.
 */
package app.cart.usecases

import app.order.mapping2.toUpcomingOrder
import app.order.payment.CreateExpressOrderCoroutine
import app.order.payment.OrdersRepository
import app.order3.OrderSelectedDataInfo
import checkout.model.UpcomingOrder
import ru.teldevex.petshop.network.models.request.ExpressOrderCreateBody

class CreateExpressOrderUseCase(private val ordersRepository: OrdersRepository) {

    suspend operator fun invoke(info: OrderSelectedDataInfo): UpcomingOrder {
        return ordersRepository.run {
            // If any required id is null, checkNotNull throws IllegalStateException with its
            // message, so no request is sent.
            val recipientId = checkNotNull(info.recipientId) {
                "Can't find recipientId for create order"
            }
            val notificationTypeId = checkNotNull(info.notificationTypeId) {
                "Can't find notificationTypeId for create order"
            }
            val paymentTypeId = checkNotNull(info.paymentTypeId) {
                "Can't find paymentTypeId for create order"
            }

            // timeIntervalId and comment are passed through unchecked and may be null.
            val data = CreateExpressOrderCoroutine(this, ExpressOrderCreateBody(
                recipientId = recipientId,
                timeIntervalId = info.timeIntervalId,
                paymentTypeId = paymentTypeId,
                notificationMethodId = notificationTypeId,
                comment = info.comment,
            )
            )

            // The coroutine's invoke is handed to the token manager as a function reference, so
            // the manager is what runs it.
            tokenManager.execute(data::invoke).toUpcomingOrder()
        }
    }
}
