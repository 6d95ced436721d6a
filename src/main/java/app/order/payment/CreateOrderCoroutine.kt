/*
 * Wraps creating a regular order: the body is fixed at construction and is resent on each invoke
 * with the device id and AppVersion.
 */
package app.order.payment

import app.version.AppVersion
import ru.teldevex.petshop.network.models.request.OrderCreateBody

class CreateOrderCoroutine(
    private val repository: OrdersRepository,
    private val body: OrderCreateBody,
) {

    suspend operator fun invoke(deviceId: String) = repository.ordersApi.createOrder(
        deviceId = deviceId,
        appVersion = AppVersion,
        body = body,
    )
}
