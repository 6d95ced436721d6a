/*
 * Fetches the result for the task id given at construction, passing only the device id.
 */
package app.order.payment

class GetTaskResultCoroutine(
    private val repository: OrdersRepository,
    private val taskId: String,
) {

    suspend operator fun invoke(deviceId: String) = repository.ordersApi.getTaskResult(
        deviceId = deviceId,
        id = taskId,
    )
}
