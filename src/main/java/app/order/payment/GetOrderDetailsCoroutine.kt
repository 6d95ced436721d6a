/*
 * Fetches the details of the order whose id was fixed at construction, passing the device id and
 * AppVersion.
 */
package app.order.payment

import app.version.AppVersion

class GetOrderDetailsCoroutine(
    private val repository: OrdersRepository,
    private val orderId: Int,
) {

    suspend operator fun invoke(deviceId: String) = repository.ordersApi.getOrderDetails(
        deviceId = deviceId,
        appVersion = AppVersion,
        id = orderId,
    )
}
