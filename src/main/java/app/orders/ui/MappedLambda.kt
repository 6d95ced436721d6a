/*
 * Maps one argument to an event and hands it to the target callback; because target is typed as
 * Function1, no cast of it is needed.
 */
package app.orders.ui

import app.cart3.DeliveryType2
import app.events2.UiEvent
import app.productdetail.state.ProductEvent
import app.ui.state.UiEvent as SearchUiEvent
import favorites2.FavoriteEvent

class MappedLambda(@JvmField val kind: Int, @JvmField val target: Function1<Any?, Unit>) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> target.invoke(UiEvent.OnOrderClick(input as UpcomingOrder))
        1 -> target.invoke(FavoriteEvent.OnFavoriteVariantClick(input as Int))
        // The inner when is used as a value, so it must cover every DeliveryType2 constant to
        // compile.
        2 -> when (input as DeliveryType2) {
            DeliveryType2.EXPRESS -> target.invoke(ProductEvent.OnProductExpressCartClick)
            DeliveryType2.REGULAR -> target.invoke(ProductEvent.OnProductCartClick)
        }
        else -> target.invoke(SearchUiEvent.OnSearchClick)
    }
}
