/*
 * Sends a rating for one order, built from values fixed at construction, and returns nothing.
 */
package app.order.payment

import ru.teldevex.petshop.network.models.request.SendOrderRatingBody
import ru.teldevex.petshop.network.models.type.OrderRatingReasonType

class SendOrderRatingCoroutine(
    private val repository: OrdersRepository,
    private val orderId: Int,
    private val rating: Int,
    private val comment: String?,
    private val reasons: List<OrderRatingReasonType>,
) {
    suspend operator fun invoke(deviceId: String) {
        repository.ordersApi.sendOrderRating(
            deviceId = deviceId,
            id = orderId,
            body = SendOrderRatingBody(
                rating = rating,
                comment = comment,
                reasonTags = reasons,
            ),
        )
    }
}
