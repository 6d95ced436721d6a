/*
 * Bundles the repository, cart store and pending express manager for express-cart deletes;
 * deleteFromExpressCartRequest uses the repository and pending manager.
 */
package app.cart5

import app.cart2.CartStore
import app.cart.PendingExpressCartManager
import app.di.graph.CartRepository

internal class DeleteFromExpressCartDeps(
    val cartRepository: CartRepository,
    val productsInCartRepository: CartStore,
    val pendingExpressCartManager: PendingExpressCartManager
)
