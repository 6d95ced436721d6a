/*
 * Kind 0 sends callback an address click built from two Ints, and any other kind sends a filter
 * selection built from an Int and a delivery type; a wrong argument type throws ClassCastException
 * before callback runs.
 */
package app.ui.brands

import app.shop.ScreenEvent
import app.ui.state.UiEvent
import app.cart3.DeliveryType2

class RouteIdPairLambda(val kind: Int, val callback:Function1<Any?, Any?>):Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val bananas = p1 as Int
                val bananas2 = p2 as Int
                val id = ScreenEvent.OnAddressClick(bananas, bananas2)
                callback(id)
            }
            else -> {
                val bananas3 = p1 as Int
                val bananas4 = p2 as DeliveryType2
                val id2 = UiEvent.SelectFilter(bananas3, bananas4)
                callback(id2)
            }
        }
        return Unit
    }
}
