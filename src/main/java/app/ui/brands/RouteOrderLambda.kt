/*
 * Maps one UI callback value to an event and sends it to callback, with kind choosing the mapping.
 * The options are an upcoming order click, a floor text change, and a favorites search action. Any
 * other kind sends a cart signal carrying an Int product id.
 */
package app.ui.brands

import androidx.compose.foundation.text.KeyboardActionScope
import app.address.AddressScreenEvent
import app.shop.ScreenEvent
import checkout.model.UpcomingOrder
import favorites2.FavoriteEvent
import app.cart10.CartAction

class RouteOrderLambda(val kind: Int, val callback: Function1<Any?, Any?>): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->{
                val bananas = p1 as UpcomingOrder
                val id = ScreenEvent.OnOrderClick(bananas)
                callback(id)
            }
            1 ->{
                val bananas2 = p1 as String
                val id2 = AddressScreenEvent.OnFloorValueChange(bananas2)
                callback(id2)
            }
            2 ->{
                // The keyboard scope is only cast, never read; the search click event carries no
                // data, but any other argument type still throws here.
                val bananas3 = p1 as KeyboardActionScope
                val id3 = FavoriteEvent.OnSearchClick
                callback(id3)
            }

            else ->      {
                val bananas4 = p1 as Int
            val bananas5 = CartAction.ProductIdSignal(bananas4)
            callback(bananas5)
                }

        }
        return Unit
    }
}
