/*
 * Groups the cart repository, cart store, pending cart request manager and success-message sink
 * shared by the cart use cases; the sink receives bonus and promocode informer texts.
 */
package app.cart5

import actionhandler.EventSink
import actionhandler.RetainedMarker20
import app.cart.PendingCartManager
import app.cart2.CartStore
import app.di.graph.CartRepository

class CartDepsManager(
    val cartRepository: CartRepository,
    val productsInCartRepository: CartStore,
    val pendingCartManager: PendingCartManager,
    @RetainedMarker20
    val mainSuccessAction: EventSink<String>
)
