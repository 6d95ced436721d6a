/*
 * Registers the order from the view model's args as a purchase and passes the payment URL and
 * order number to the flow coordinator. Meanwhile a Content state is flagged as waiting.
 */
package app.purchase.confirm

import payment2.PaymentState
import payment2.getOrder
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel

suspend fun registerPurchaseCoroutine(viewModel: PurchaseConfirmViewModel) {
    val clearedState = viewModel.currentState.let { state ->
        if (state is PaymentState.Content) {
            state.copy(
                isWaitingPayment = true
            )
        } else {
            state
        }
    }
    viewModel.setCurrentState(clearedState)

    val dto = viewModel.depsManager.registerPurchaseUseCase.registerPurchase(viewModel.args.orderId)
    viewModel.flowCoordinator.onPaymentSubmitted(
        paymentUrl = dto.paymentUrl,
        orderNumber = dto.orderNumber,
        orderId = viewModel.args.orderId,
        paymentMethod = viewModel.currentState.getOrder().payment
    )

    // Re-reads the state so changes made during the calls survive, and leaves non-Content states
    // as they are.
    viewModel.setCurrentState((viewModel.currentState as? PaymentState.Content)?.copy(
        isWaitingPayment = false
    ) ?: viewModel.currentState)
}
