/*
 * Fetches order scenarios using only the device id and AppVersion, and returns the API result as
 * is.
 */
package app.order.payment

import app.version.AppVersion

class GetOrderScenariosCoroutine(
    private val repository: OrdersRepository,
) {

    suspend operator fun invoke(deviceId: String) = repository.ordersApi.getOrderScenarios(
        deviceId = deviceId,
        appVersion = AppVersion,
    )
}
