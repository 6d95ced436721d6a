/*
 * Fetches the edit actions for an order through the repository's token manager and maps each
 * response entry to OrderActions. The result is returned only if its first action is an update of
 * the payment type.
 */
package app.order.usecase

import app.order.mapping2.toPaymentSettings
import app.order.payment.GetOrderActionsCoroutine
import app.order.payment.OrdersRepository
import ru.teldevex.petshop.network.models.type.OrderActionFieldType
import ru.teldevex.petshop.network.models.type.OrderEditActionType
import checkout.model.OrderActions

class GetOrderActionsUseCase(
    private val ordersRepository: OrdersRepository
) {
    suspend fun getOrderActions(orderId: Int): List<OrderActions> {
        val response = ordersRepository.tokenManager.execute(
            GetOrderActionsCoroutine(
                ordersRepository,
                orderId
            )::invoke
        )
        // paymentSettings stays null when an entry has no items list, instead of becoming an empty
        // list.
        val orderAction: List<OrderActions> = response.map { orderActionResponse ->
            OrderActions(
                action = orderActionResponse.action,
                field = orderActionResponse.field,
                paymentSettings = orderActionResponse.items?.map { it.toPaymentSettings() },
            )
        }
        // An empty response makes first() throw NoSuchElementException. Otherwise check throws
        // IllegalStateException unless the first entry's field is PAYMENT_TYPE and its action is
        // UPDATE, and entries after the first are not checked.
        check(
            orderAction.first().field == OrderActionFieldType.PAYMENT_TYPE
                && orderAction.first().action == OrderEditActionType.UPDATE
        ) { "Values must be: field == paymentType, action == update" }
        return orderAction
    }
}
