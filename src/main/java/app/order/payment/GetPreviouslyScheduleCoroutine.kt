/*
 * Sends the stored schedule body with the device id to get a schedule; unlike most wrappers here,
 * it passes no AppVersion.
 */
package app.order.payment

import ru.teldevex.petshop.network.models.request.SchedulePreviouslyBody

class GetPreviouslyScheduleCoroutine(
    private val repository: OrdersRepository,
    private val body: SchedulePreviouslyBody,
) {

    suspend operator fun invoke(deviceId: String) = repository.ordersApi.getPreviouslySchedule(
        deviceId = deviceId,
        body = body,
    )
}
