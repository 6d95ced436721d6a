/*
 * Takes one argument and offers five mappings, picked by kind. They are a pay button click for an
 * upcoming order, a type selection for a delivery type, a cart action for an Int product id, and a
 * filter removal for an Int. Any other kind sends a page selection for an Int.
 */
package app.ui.brands

import app.shop.ScreenEvent
import app.productdetail.state.ProductEvent
import app.cart10.CartAction
import app.ui.state.UiEvent
import app.cart3.DeliveryType2
import checkout.model.UpcomingOrder

class RouteTypeLambda(val kind: Int, val callback: Function1<Any?, Any?>): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->{
                val bananas10 = p1 as UpcomingOrder
                val id = ScreenEvent.OnPayButtonClick(bananas10)
                callback(id)
            }
             1 ->{
                 val bananas = p1 as DeliveryType2
                 val id2 = ProductEvent.OnTypeSelect(bananas)
                 callback(id2)
            }
            2 ->{
                val bananas2 = p1 as Int
                val id3 = CartAction.ProductIdCartAction(bananas2)
                callback(id3)
            }
            3 ->{
                val bananas3 = p1 as Int
                val id4 = UiEvent.RemoveFilter(bananas3)
                callback(id4)
            }
            else ->{
                // Every kind outside 0 to 3, including negative ones, lands here, so a new kind
                // needs its own branch above else or it becomes a page selection.
                val bananas4 = p1 as Int
                val id5 = UiEvent.SelectPage(bananas4)
                callback(id5)
            }
             }
        return Unit
        }
}
