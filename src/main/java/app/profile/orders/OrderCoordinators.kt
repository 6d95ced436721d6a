package app.profile.orders

import app.screens.AutoOrderScreenListener
import app.profile.coordinator.ProfileFlowCoordinator
import app.navigation10.PurchaseFlowCoordinator
// P13 pending P12 (app.teltevel.ui.TelteVelLauncher listed): import app.teltevel.ui.TelteVelLauncher

/**
 * Bundles the flow coordinators and launchers an orders screen dispatches to, so they travel as
 * one constructor argument.
 */
class OrderCoordinators(
    val profileFlowCoordinator: ProfileFlowCoordinator,
    val purchaseFlowCoordinator: PurchaseFlowCoordinator,
    val orderCoordinator: AutoOrderScreenListener,
    // P13 pending P12 (app.teltevel.ui.TelteVelLauncher listed): val telteVelDialogManager: TelteVelLauncher
)
