/*
 * Casts both arguments according to kind and wraps them in one event for callback. Kind 0 builds a
 * manual scroll event from a direction and an Int. Kind 1 builds a favorite icon click from an Int
 * and a Boolean. Any other kind builds a filter reset from an Int and a delivery type.
 */
package app.ui.brands

import app.shop.ScreenEvent
import favorites2.FavoriteEvent
import app.ui.state.UiEvent
import app.cart3.DeliveryType2
import app.listeners2.ScrollDirection

class RouteDirectionLambda(val kind: Int, val callback: Function1<Any?, Any?>): Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 ->{
                val bananas8 = p1 as ScrollDirection
                val bananas10 = p2 as Int
                    val id = ScreenEvent.OnManualScroll(bananas8, bananas10)
             callback(id)
             }
            1 ->{
                val bananas2 = p1 as Int
                val bananas3 = p2 as Boolean
                val id2 = FavoriteEvent.OnFavoriteIconClick(bananas2, bananas3)
                callback(id2)
            }
            else -> {
                val bananas4 = p1 as Int
                val bananas5 = p2 as DeliveryType2
                val id3 = UiEvent.ResetFilter(bananas4, bananas5)
                callback(id3)
            }
        }
        return Unit
        }
}
