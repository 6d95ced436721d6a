/*
 * Forwards a single value to either a favorites view model or a cart delivery, depending on which
 * constructor built the instance.
 */
package app.favorites.coroutines

import app.base.viewmodel.BaseViewModel
import orderform2.CartDelivery
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel
import order.updates.DeliveryIdUpdateResult
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

// One class backs two bound member references; kind tells which one is called.
internal class FavoritesDispatchRef : Function1<Any?, Unit> {

    private val kind: Int
    private val receiver: Any

    internal constructor(
        vm: FavoritesViewModel,
    ) {
        kind = 0
        receiver = vm
    }

    internal constructor(
        cartDelivery: CartDelivery,
    ) {
        kind = 1
        receiver = cartDelivery
    }

    override fun invoke(
        p0: Any?,
    ) {
        when (kind) {
            // The argument is cast to the type the chosen receiver expects, so a value of another
            // type fails the cast. Any kind other than 0 goes to the cart delivery.
            0 -> (receiver as BaseViewModel<*, ViewAction, *, *>).handleAction(p0 as ViewAction)
            else -> (receiver as CartDelivery).onDeliveryResult(p0 as DeliveryIdUpdateResult)
        }
    }
}
