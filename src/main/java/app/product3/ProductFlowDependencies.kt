/*
 * Bundles the product flow coordinator and the router into one value.
 */
package app.product3

import app.messaging.MessageSender
import app.screen.product.ProductCallbacks

class ProductFlowDependencies(
    val productFlowCoordinator: ProductCallbacks,
    val router: MessageSender
)
