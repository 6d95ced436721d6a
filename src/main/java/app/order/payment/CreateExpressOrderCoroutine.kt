/*
 * Wraps creating an express order: the body is fixed at construction and is sent again on every
 * invoke, together with the device id and AppVersion.
 */
package app.order.payment

import app.version.AppVersion
import ru.teldevex.petshop.network.models.request.ExpressOrderCreateBody

class CreateExpressOrderCoroutine(
    private val repository: OrdersRepository,
    private val body: ExpressOrderCreateBody,
) {

    /**
     * The API response is returned unchanged to the caller.
     */
    suspend operator fun invoke(deviceId: String) = repository.ordersApi.createExpressOrder(
        deviceId = deviceId,
        appVersion = AppVersion,
        body = body,
    )
}
