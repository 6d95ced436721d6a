/*
 * Registers the purchase for the order in the view model's args and passes the returned payment
 * URL and order number to the coordinator to open payment. After that it clears the retry button's
 * loading flag on the current content, and isNewOrder is true only for OnlinePay args.
 */
package purchaseresult

import purchaseresult.PaymentResult as PurchaseResultArgs

internal class RegisterPurchaseAction(
    private val viewModel: PurchaseResultViewModel,
) {

    suspend operator fun invoke() {
        val args = viewModel.args
        val data = viewModel.registerPurchaseUseCase.registerPurchase(args.orderId)

        with(viewModel) {
            coordinator.openPayment(
                orderId = args.orderId,
                paymentUrl = data.paymentUrl,
                orderNumber = data.orderNumber,
                isNewOrder = (args as? PurchaseResultArgs.OnlinePay)?.isNewOrder ?: false
            )
            contentLiveData.value = content.copy(isRetryButtonLoading = false)
        }
    }
}
