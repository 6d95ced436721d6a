/*
 * Groups the purchase, product and auto-order coordinators so they can be passed around as a
 * single object.
 */
package purchase.coordinators

import app.product.flow.ProductFlowCoordinator
import app.navigation10.PurchaseFlowCoordinator
import app.screens.AutoOrderScreenListener

class PurchaseFlowCoordinators(
    val purchaseFlowCoordinator: PurchaseFlowCoordinator,
    val productFlowCoordinator: ProductFlowCoordinator,
    val orderCoordinator: AutoOrderScreenListener,
)
