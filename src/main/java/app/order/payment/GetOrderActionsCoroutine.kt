/*
 * Fetches the actions for the order whose id was fixed at construction, sending the device id and
 * AppVersion.
 */
package app.order.payment

import app.version.AppVersion

class GetOrderActionsCoroutine(
    private val repository: OrdersRepository,
    private val orderId: Int,
) {

    suspend operator fun invoke(deviceId: String) = repository.ordersApi.getOrderActions(
        deviceId = deviceId,
        appVersion = AppVersion,
        id = orderId,
    )
}
