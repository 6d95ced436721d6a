/*
 * Turns one raw argument into a screen event and passes it to callback, with kind choosing the
 * cast and the event type. Kind 0 gives a banner click, kind 1 an entrance text change, and kind 2
 * a favorites search text change. Any other kind gives a cart click chosen by delivery type. The
 * callback's result is dropped, and Unit is returned unless something throws.
 */
package app.ui.brands

import app.profile.Banner
import app.address.AddressScreenEvent
import favorites2.FavoriteEvent
import app.shop.ScreenEvent
import app.productdetail.state.ProductEvent
import app.cart3.DeliveryType2

class RouteClickLambda(val kind: Int, val callback: Function1<Any?, Any?>): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->{
                val bananas11 = p1 as Banner
                val id = ScreenEvent.OnBannerClick(bananas11)
                callback(id)
            }

            1 ->{
                val bananas21 = p1 as String
                val id14 =  AddressScreenEvent.OnEntranceValueChange(bananas21)
                 callback(id14)
            }

            2 ->{
                val bananas3 = p1 as String
                val id18 =  FavoriteEvent.OnSearchValueChange(bananas3)
                callback(id18)
            }
            else -> {
            val bananas3 = p1 as DeliveryType2
                // Ordinal 0 maps to the express cart click and ordinal 1 to the plain cart click;
                // any other ordinal throws NoWhenBranchMatchedException before callback is called.
                val id22: Int = bananas3.ordinal
                if (id22 != 0) {
                    if (id22 != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback(ProductEvent.OnProductCartClick)
                } else {
                    callback(ProductEvent.OnProductExpressCartClick)
                }
            }
        }
        return Unit
    }
}
