/*
 * Registers a payment for the view model's current order, then shows a dialog built from the
 * returned QR payload and order number; invoke throws before any network call when no order is
 * loaded.
 */
package app.factory.screens

import app.teltevel.ui.TelteVelNavArgs
import androidx.fragment.app.FragmentManager
import ru.teldevex.petshop.network.models.response.RegisterTelteVelResponse

class OpenSbpDialogAction(
    private val viewModel: BaseOrderViewModel,
    private val fragmentManager: FragmentManager,
) {

    suspend operator fun invoke() {
        val orderId = viewModel.order?.id
            ?: throw IllegalArgumentException("Required value was null.")

        // Nothing here catches errors, so a failed registration propagates to the caller and the
        // dialog is not shown.
        val response: RegisterTelteVelResponse = viewModel
            .orderDeps
            .useCasesManager
            .registerTelteVelUseCase
            .registerTelteVel(orderId)

        viewModel.orderDeps.telteVelDialogManager.show(
            fragmentManager,
            TelteVelNavArgs(
                orderId = orderId,
                link = response.qrPayload,
                orderNumber = response.orderNumber,
                isOpenResult = true
            )
        )
    }

}
