/*
 * Loads one order's details through the repository's token manager and turns the response into a
 * checkout Order. Status, payment, delivery, receipt and recipient go through extension mappers,
 * and each product is copied into an OrderProduct. Nullable flags fall back to defaults: not
 * estimated, not archived, and the BASE order type.
 */
package app.order.usecase

import app.order.mapping2.toDelivery
import app.order.mapping2.toOrderReceipt
import app.order.mapping2.toOrderStatus
import app.order.mapping2.toPaymentInfo
import app.order.payment.GetOrderDetailsCoroutine
import app.order.payment.OrdersRepository
import checkout.model.DeliveryDate
import checkout.model.OrderProduct
import dateformat.DateFormatFactory
import mapper.toRecipient
import ru.teldevex.petshop.network.models.type.OrderType
import checkout.model.Order

class GetOrderDetailsUseCase(
    private val ordersRepository: OrdersRepository
) {
    suspend operator fun invoke(orderId: Int): Order {
        val response = ordersRepository.tokenManager.execute(
            GetOrderDetailsCoroutine(
                ordersRepository,
                orderId
            )::invoke
        )
        // recipient stays null when the response has none, because of the safe call.
        return Order(
            id = response.id,
            orderStatus = response.orderStatus.toOrderStatus(),
            paid = response.paid,
            notificationType = response.notificationType,
            recipient = response.recipient?.toRecipient(),
            payment = response.paymentType.toPaymentInfo(),
            orderNumber = response.orderNumber,
            delivery = response.delivery.toDelivery(),
            products = response.products.map {
                // The arguments are positional, so their order must match the OrderProduct
                // constructor's parameter order.
                OrderProduct(it.id, it.image, it.quantity, it.price, it.oldPrice, it.brandName, it.variantTitle, it.bonuses, it.title, it.hasFavorites)
            },
            receipt = response.receipt.toOrderReceipt(),
            payUntilDate = response.payUntilDate?.takeIf { it.isNotBlank() }?.let {
                // A null or blank payUntilDate gives null. Otherwise the text is parsed with the
                // offset pattern into a local date. That date's toString is passed to java.time
                // LocalDate.parse, which accepts only ISO yyyy-MM-dd text and throws otherwise.
                DeliveryDate(java.time.LocalDate.parse(DateFormatFactory.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").parseLocalDate(it).toString()))
            },
            isEstimated = response.isEstimated ?: false,
            orderType = response.orderType ?: OrderType.BASE,
            isArchived = response.isArchived ?: false
        )
    }
}
