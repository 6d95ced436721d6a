/*
 * Starts payment for an order with the chosen method while the screen shows a refreshing state. An
 * online card registers a purchase and passes its payment URL to the purchase-flow coordinator. An
 * online SBP method registers a TelteVel payment and opens the TelteVel bottom sheet with its QR
 * payload.
 */
package app.autoorder.viewmodel

import app.events.NavigationEffect
import app.events.OrderContentState
import app.events.OrderContentState.Companion.withRefreshing
import app.teltevel.ui.TelteVelNavArgs
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import checkout.model.Payment

class PayButtonContinuation(
    private val viewModel: AutoOrderViewModel,
    private val payMethod: Payment,
    private val orderId: Int
) {
    suspend operator fun invoke() {
        val current = viewModel.getCurrentState()
        if (current is OrderContentState.Content) {
            viewModel.setCurrentState(viewModel.withDerivedState(current.withRefreshing(true)))
        }
        when {
            payMethod.isOnlineCard -> {
                val result = viewModel.autoOrderDepsManager.registerPurchaseUseCase
                    .registerPurchase(orderId)
                viewModel.autoOrderCoordinator.purchaseFlowCoordinator.openPayment(
                    orderId = orderId,
                    url = result.paymentUrl,
                    orderNumber = result.orderNumber,
                    isFromOrderListScreen = false
                )
            }
            payMethod.isOnlineSbp -> {
                val result = viewModel.autoOrderDepsManager.registerTelteVelUseCase
                    .registerTelteVel(orderId)
                val args = TelteVelNavArgs(
                    link = result.qrPayload,
                    orderNumber = result.orderNumber,
                    orderId = orderId,
                    isOpenResult = true
                )
                viewModel.sendEffect(NavigationEffect.ToTelteVelBottomSheet(args))
            }
        }
        // State is read again because it may have changed during the suspending calls; if a use
        // case throws, this reset is never reached.
        val end = viewModel.getCurrentState()
        if (end is OrderContentState.Content) {
            viewModel.setCurrentState(viewModel.withDerivedState(end.withRefreshing(false)))
        }
    }
}
