/*
 * Fetches the express order by device id and AppVersion alone, with no order id.
 */
package app.order.payment

import app.version.AppVersion

class GetExpressOrderCoroutine(
    private val repository: OrdersRepository,
) {

    suspend operator fun invoke(deviceId: String) = repository.ordersApi.getExpressOrder(
        deviceId = deviceId,
        appVersion = AppVersion,
    )
}
