/*
 * Asks the API to repeat the order with the stored id; the response is discarded, so invoke
 * returns Unit.
 */
package app.order.payment

class RepeatOrderCoroutine(
    private val repository: OrdersRepository,
    private val orderId: Int,
) {
    suspend operator fun invoke(deviceId: String) {
        repository.ordersApi.repeatOrder(
            deviceId = deviceId,
            id = orderId,
        )
    }
}
