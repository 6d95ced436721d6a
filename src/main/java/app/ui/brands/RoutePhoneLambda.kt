/*
 * Wraps its single argument in an event and passes it to callback. Kind 0 builds a phone click
 * from a String, and kind 1 a type click from a delivery type. Any other kind builds a cart action
 * carrying an Int product id. The callback's result is dropped and Unit is returned.
 */
package app.ui.brands

import app.shop.ScreenEvent
import app.productdetail.state.ProductEvent
import app.cart10.CartAction
import app.cart3.DeliveryType2

class RoutePhoneLambda(val kind: Int, val callback: Function1<Any?, Any?>): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->{
                val bananas10 = p1 as String
                val id = ScreenEvent.OnPhoneClick(bananas10)
                callback(id)
            }
            1 ->{
                val bananas = p1 as DeliveryType2
                val id2 = ProductEvent.OnTypeClick(bananas)
                callback(id2)
            }

            else ->      {
                val bananas2 = p1 as Int
                val id3 = CartAction.ProductIdAction(bananas2)
                callback(id3)
            }

        }
        return Unit
    }
}
