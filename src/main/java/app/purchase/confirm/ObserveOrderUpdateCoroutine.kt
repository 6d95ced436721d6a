/*
 * Reacts to a payment type change on the order. An online-paid payment moves the screen to Loading
 * and rechecks the order status; any other payment is handed to the flow coordinator together with
 * the current order and receipt.
 */
package app.purchase.confirm

import kotlinx.coroutines.flow.FlowCollector
import order.updates.OrderAction
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel
import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.contract.getOrder

internal class ObserveOrderUpdateCoroutine(
    private val viewModel: PurchaseConfirmViewModel,
) : FlowCollector<OrderAction.ChangePaymentType> {
    override suspend fun emit(value: OrderAction.ChangePaymentType) {
        val payment = value.payment

        if (payment?.onlinePaid == true) {
            viewModel.setCurrentState(
                currentState = PaymentState.Loading
            )
            viewModel.checkOrderStatus()
        } else {
            // A null payment also lands here, since null?.onlinePaid == true is false; the cast
            // below expects Content and throws ClassCastException otherwise.
            viewModel.flowCoordinator.onPurchaseSelected(
                order = viewModel.getCurrentState()
                    .getOrder()
                    .copy(
                        payment = payment
                    ),
                receipt = (viewModel.getCurrentState() as PaymentState.Content)
                    .receipt
            )
        }
    }
}
