package coordinator

import app.navigation.fragments2.FragmentCallbacks
import app.navigation10.PurchaseFlowCoordinator
import app.screens.AutoOrderScreenListener

/**
 * Where the auto-order screen goes: back through the auto-orders flow ([orderCoordinator]), a product card through the
 * tab's router ([productCoordinator]), a payment through the purchase flow ([purchaseFlowCoordinator]).
 */
class AutoOrderCoordinator(
    val orderCoordinator: AutoOrderScreenListener,
    val productCoordinator: FragmentCallbacks,
    val purchaseFlowCoordinator: PurchaseFlowCoordinator,
)
