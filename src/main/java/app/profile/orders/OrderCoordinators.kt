package app.profile.orders

import app.screens.AutoOrderScreenListener
import profile.ProfileFlowCoordinator
import purchase.PurchaseFlowCoordinator
import app.teltevel.ui.TelteVelLauncher

/**
 * Bundles the flow coordinators and launchers an orders screen dispatches to, so they travel as
 * one constructor argument.
 */
class OrderCoordinators(
    val profileFlowCoordinator: ProfileFlowCoordinator,
    val purchaseFlowCoordinator: PurchaseFlowCoordinator,
    val orderCoordinator: AutoOrderScreenListener,
    val telteVelDialogManager: TelteVelLauncher
)
