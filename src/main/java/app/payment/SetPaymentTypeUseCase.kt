/*
 * Changes an order's payment type on the server and then spreads the result through the app.
 * invoke starts the change as a server task, waits in checkTaskResult until that task leaves the
 * PROCESS state, and then reloads the order. It then broadcasts a ChangePaymentType action,
 * updates the matching cached item and posts a success message. Every server call goes through
 * ordersRepository.tokenManager.execute.
 */
package app.payment

import actionhandler.EventSink
import actionhandler.MainSuccessAction
import actionhandler.OrderUpdateEvents
import app.di.provider.FilterState
import app.order.mapping2.toOrderStatus
import app.order.mapping2.toPaymentInfo
import app.order.payment.GetOrderDetailsCoroutine
import app.order.payment.GetTaskResultCoroutine
import app.order.payment.OrdersRepository
import app.order.payment.SetPaymentTypeContinuation
import app.placemark.ContextStringProvider
import errors.ErrorType
import javax.inject.Inject
import kotlinx.coroutines.delay
import order.updates.OrderAction
import order.updates.applyPaymentType
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.TaskResultType

class SetPaymentTypeUseCase @Inject constructor(
    private val ordersRepository: OrdersRepository,
    private val autoOrderCacheRepository: FilterState,
    private val resourceManager: app.placemark.ContextStringProvider,
    @OrderUpdateEvents
    private val orderUpdateAction: EventSink<OrderAction>,
    @MainSuccessAction
    private val mainSuccessAction: EventSink<String>
) {
    suspend operator fun invoke(orderId: Int, paymentTypeId: Int) {
        // Only the task id is used from this response; if checkTaskResult throws, none of the
        // later steps run.
        val taskResponse = ordersRepository.tokenManager.execute(SetPaymentTypeContinuation(ordersRepository, orderId, paymentTypeId)::invoke)
        checkTaskResult(taskResponse.taskId)

        val updatedOrderResponse = ordersRepository.tokenManager.execute(GetOrderDetailsCoroutine(ordersRepository, orderId)::invoke)

        val paymentInfo = updatedOrderResponse.paymentType.toPaymentInfo()
        val orderStatus = updatedOrderResponse.orderStatus.toOrderStatus()

        val data = OrderAction.ChangePaymentType(updatedOrderResponse.id, paymentInfo, orderStatus)
        orderUpdateAction.broadcast(data)

        // The cache update and the success message come after the broadcast. All three use the
        // reloaded order's id rather than the orderId argument.
        autoOrderCacheRepository.filterItems(updatedOrderResponse.id) { it.applyPaymentType(data) }
        mainSuccessAction.post(resourceManager.getString(R.string.payment_type_successfully_changed))
    }

    // Polls the task status every 10 seconds until it finishes
    private suspend fun checkTaskResult(taskId: String) {
        val taskResultResponse = ordersRepository.tokenManager.execute(GetTaskResultCoroutine(ordersRepository, taskId)::invoke)
        when (taskResultResponse.status) {
            // A failed task ends the whole invoke with a GENERAL_ERROR ServerException; its
            // message is null when the task result has no error.
            TaskResultType.ERROR -> throw ServerException(ErrorType.GENERAL_ERROR, message = taskResultResponse.error?.message)
            TaskResultType.PROCESS -> {
                delay(10000L)
                // Polling has no attempt cap: it stops only on SUCCESS, on ERROR, or on an
                // exception from execute.
                checkTaskResult(taskId)
            }
            TaskResultType.SUCCESS -> return
        }
    }
}
