package purchaseresult

import androidx.fragment.app.Fragment
import app.teltevel.ui.TelteVelNavArgs

internal class RegisterTelteVelAction(
    private val viewModel: PurchaseResultViewModel,
    private val fragment: Fragment
) {

    /**
     * Registers an SBP payment and shows its QR payload in the SBP screen.
     */
    suspend operator fun invoke() {
        val orderId = viewModel.args.orderId
        val data = viewModel.registerTelteVelUseCase.registerTelteVel(orderId)

        viewModel.telteVelLauncher.show(
            fragment = fragment,
            navArgs = TelteVelNavArgs(
                link = data.qrPayload,
                orderNumber = data.orderNumber,
                orderId = orderId,
                isOpenResult = false
            )
        )
        // Reads content, so state must already be Content; the spinner stays on if registration
        // throws.
        viewModel.state.value = viewModel.content.copy(isRetryButtonLoading = false)
    }
}
