/*
 * Bundles the repository, cart store and pending express manager for express-cart adds;
 * addToExpressCartRequest reads only the repository.
 */
package app.cart5

import app.cart2.CartStore
import app.cart.PendingExpressCartManager
import app.di.graph.CartRepository

internal class AddToExpressCartDeps(
    val cartRepository: CartRepository,
    val productsInCartRepository: CartStore,
    val pendingExpressCartManager: PendingExpressCartManager
)
