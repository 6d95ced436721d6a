/*
 * Groups a message sender, a screen config and a purchase flow coordinator into one value.
 */
package screen

import app.messaging.MessageSender
import config.ScreenConfig
import purchase.PurchaseFlowCoordinator

class ScreenDependencies(
    val router: MessageSender,
    val config: ScreenConfig,
    val repository: PurchaseFlowCoordinator,
)
