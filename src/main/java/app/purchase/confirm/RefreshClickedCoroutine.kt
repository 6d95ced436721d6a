/*
 * Shows the loading state, then has the view model check the order status again.
 */
package app.purchase.confirm

import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel

suspend fun refreshClickedCoroutine(viewModel: PurchaseConfirmViewModel) {
    viewModel.setCurrentState(PaymentState.Loading)
    viewModel.checkOrderStatus()
}
