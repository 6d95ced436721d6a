/*
 * Registers the TelteVel payment for the order in the view model's args, then shows the view
 * model's TelteVel dialog in the given fragment manager, with the returned QR payload as its link
 * and isOpenResult false. Afterward it clears the retry button's loading flag on the current
 * content.
 */
package purchaseresult

import androidx.fragment.app.FragmentManager
import app.teltevel.ui.TelteVelNavArgs

internal class RegisterTelteVelAction(
    private val viewModel: PurchaseResultViewModel,
    private val fragment: FragmentManager
) {

    suspend operator fun invoke() {
        val orderId = viewModel.args.orderId
        val data = viewModel.registerTelteVelUseCase.registerTelteVel(orderId)

        viewModel.telteVelDialogManager.show(
            fragmentManager = fragment,
            telteVelNavArgs = TelteVelNavArgs(
                link = data.qrPayload,
                orderNumber = data.orderNumber,
                orderId = orderId,
                isOpenResult = false
            )
        )
        viewModel.contentLiveData.value = viewModel.content.copy(isRetryButtonLoading = false)
    }
}
