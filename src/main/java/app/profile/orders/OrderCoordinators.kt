package app.profile.orders

import app.screens.AutoOrderScreenListener
import app.profile.coordinator.ProfileFlowCoordinator
import androidx.fragment.app.FragmentManager
import app.navigation10.PurchaseFlowCoordinator
import app.teltevel.ui.TelteVelLauncher
import app.teltevel.ui.TelteVelNavArgs

/**
 * Bundles the flow coordinators and launchers an orders screen dispatches to, so they travel as
 * one constructor argument.
 */
class OrderCoordinators(
    val profileFlowCoordinator: ProfileFlowCoordinator,
    val purchaseFlowCoordinator: PurchaseFlowCoordinator,
    val orderCoordinator: AutoOrderScreenListener,
    val telteVelDialogManager: TelteVelLauncher
) {
    /** Shows the fast-payment (SBP) sheet. */
    fun showTelteVel(fragmentManager: FragmentManager, args: TelteVelNavArgs) = telteVelDialogManager.show(fragmentManager, args)

    /** Opens the payment page of an order (the payment screen). */
    fun openPaymentUrl(orderId: Int, paymentUrl: String, orderNumber: String, isFromOrderDetails: Boolean) =
        purchaseFlowCoordinator.openPayment(orderId, paymentUrl, orderNumber, isFromOrderDetails)

    /** Leaves the orders for the shop (an empty tab's "Начать покупки"): the default tab, the catalog. */
    fun back() = profileFlowCoordinator.selectDefaultTab()
}
