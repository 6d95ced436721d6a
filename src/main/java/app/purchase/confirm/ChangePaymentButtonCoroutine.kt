/*
 * Handles the change-payment button press on the purchase confirmation screen. It marks the button
 * as loading on Content state and logs an analytics dialog event with the order's payment code and
 * id. It then fetches the order's actions, sends a ShowResult effect that carries them as payment
 * choices, and clears the loading flag. Each state update reads the latest state first, so states
 * other than Content pass through unchanged.
 */
package app.purchase.confirm

import app.analytics.AnalyticsParams
import analytics2.DialogEvent
import app.parcel.PaymentTypeNavArgs
import app.parcel.PaymentTypeStep
import app.order.mapping2.toOrderKind
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel
import payment2.PaymentEffect
import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.contract.PurchaseConfirmViewAction
import ru.midabex.app.feature_purchase.screen.contract.getOrder

internal class ChangePaymentButtonCoroutine(
    private val viewModel: PurchaseConfirmViewModel,
) : FlowCollector<PurchaseConfirmViewAction.ChangePaymentButton> {
    override suspend fun emit(value: PurchaseConfirmViewAction.ChangePaymentButton) {
        viewModel.getCurrentState().let { currentState ->
            viewModel.setCurrentState(
                currentState = (currentState as? PaymentState.Content)?.copy(
                    isChangePaymentButtonLoading = true
                ) ?: currentState
            )
        }
        // getOrder is read after the loading flag is set, so it sees the updated state; this one
        // order feeds the analytics event, the fetch and the navigation args.
        val order = viewModel.getCurrentState().getOrder()
        viewModel.dependencies.analyticsDispatcher.dispatch(
            event = DialogEvent(
                action = "payment.wait.change.go",
                params = AnalyticsParams(
                    "paymentType" to order.payment?.code,
                    "orderId" to order.orderId
                )
            )
        )
        val paymentVariants = viewModel.depsManager.getOrderActionsUseCase.getOrderActions(
            orderId = order.orderId
        ).first().items

        // requireNotNull below throws IllegalArgumentException if the fetched items are null, so
        // the effect is only built with a real list.
        viewModel.sendEffect(
            action = PaymentEffect.ShowResult(
                args = PaymentTypeNavArgs(
                    paymentTypes = requireNotNull(paymentVariants),
                    orderId = order.orderId,
                    selectedPaymentId = order.payment?.id,
                    scenario = PaymentTypeStep.PaymentWaitChange,
                    cartType = order.orderType.toOrderKind(),
                    totalPrice = 0,
                    deliveryType = order.delivery.type
                )
            )
        )
        viewModel.getCurrentState().let { currentState ->
            viewModel.setCurrentState(
                currentState = (currentState as? PaymentState.Content)?.copy(
                    isChangePaymentButtonLoading = false
                ) ?: currentState
            )
        }
    }
}
