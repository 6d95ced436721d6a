/*
 * Places a regular order. It requires delivery, recipient, notification and payment ids from the
 * selection info. It combines them with the caller's delivery date, date interval and frequency
 * into an order body. The body is sent through the orders repository's token manager, and the
 * server reply is mapped to an UpcomingOrder.
 */
package app.cart.usecases

import app.order.mapping2.toUpcomingOrder
import app.order.payment.CreateOrderCoroutine
import app.order.payment.OrdersRepository
import app.order3.OrderSelectedDataInfo
import checkout.model.UpcomingOrder
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse

class CreateOrderUseCase(private val ordersRepository: OrdersRepository) {

    /**
     * deliveryDate, deliveryDatesInterval and frequency are not read from info, and each may be
     * null. They go into the body exactly as given.
     */
    suspend operator fun invoke(
        info: OrderSelectedDataInfo,
        deliveryDate: String?,
        deliveryDatesInterval: List<String>?,
        frequency: List<FrequencyResponse>?,
    ): UpcomingOrder {
        return ordersRepository.run {
            // If any of the four required ids is null, IllegalStateException is thrown with that
            // id's message before a request is made.
            val deliveryId = checkNotNull(info.deliveryId) {
                "Can't find deliveryId for create order"
            }
            val recipientId = checkNotNull(info.recipientId) {
                "Can't find recipientId for create order"
            }
            val notificationTypeId = checkNotNull(info.notificationTypeId) {
                "Can't find notificationTypeId for create order"
            }
            val paymentTypeId = checkNotNull(info.paymentTypeId) {
                "Can't find paymentTypeId for create order"
            }
            // needChange is always sent as null. addressId, pickupTerminalId, contactLessDelivery,
            // timeIntervalId and comment are passed through unchecked.
            val data = CreateOrderCoroutine(
                this, OrderCreateBody(
                    frequency = frequency,
                    addressId = info.addressId,
                    deliveryDate = deliveryDate,
                    deliveryDatesInterval = deliveryDatesInterval,
                    needChange = null,
                    deliveryId = deliveryId,
                    pickupTerminalId = info.pickupTerminalId,
                    recipientId = recipientId,
                    notificationTypeId = notificationTypeId,
                    paymentTypeId = paymentTypeId,
                    comment = info.comment,
                    contactLessDelivery = info.contactLessDelivery,
                    timeIntervalId = info.timeIntervalId,
                )
            )

            tokenManager.execute(data::invoke).toUpcomingOrder()
        }
    }
}
