package app.order.payment

import app.version.AppVersion
import ru.teldevex.petshop.network.models.request.SetPaymentTypeBody

/**
 * Bound to one order id (version) and payment type; called with the access token, it asks the
 * server to change the order's payment type and returns the task to poll.
 */
internal class SetPaymentTypeContinuation(
    val repository: OrdersRepository,
    val version: Int,
    val paymentType: Int,
) {

    suspend operator fun invoke(orderId: String) = repository.ordersApi.setPaymentType(
        orderId,
        AppVersion,
        version,
        SetPaymentTypeBody(paymentType),
    )
}
