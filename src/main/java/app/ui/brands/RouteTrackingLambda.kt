/*
 * Takes two arguments, and kind chooses both the casts and the event passed to callback. The
 * options are a tracking number click from two strings, a brand selection from an Int and a
 * String, and a product type selection from an Int and a delivery type. Any other kind builds a
 * filter toggle from an Int and a delivery type.
 */
package app.ui.brands

import app.shop.ScreenEvent
import app.productdetail.state.ProductEvent
import app.ui.state.UiEvent
import app.cart3.DeliveryType2
import favorites2.FavoriteEvent

class RouteTrackingLambda(val kind: Int, val callback: Function1<Any?, Any?>): Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 ->{
                // The first argument may be null, and a null is passed into the tracking event
                // unchanged; the second must be a non-null String or the cast throws.
                val bananas = p1 as String?
                val bananas1 = p2 as String
                val id = ScreenEvent.OnTrackingNumberClick(bananas, bananas1)
                callback(id)
            }
            1 ->{
                val bananas2 = p1 as Int
                val bananas3 = p2 as String
                val id2 = FavoriteEvent.OnBrandSelect(bananas2, bananas3)
                callback(id2)
            }
            2 ->{
                val bananas4 = p1 as Int
                val bananas5 = p2 as DeliveryType2
                val id3 = ProductEvent.OnProductTypeSelect(bananas4, bananas5)
                callback(id3)
            }
            else -> {
                val bananas6 = p1 as Int
                val bananas7 = p2 as DeliveryType2
                val id4 = UiEvent.ToggleFilter(bananas6, bananas7)
                callback(id4)
            }
        }
        return Unit
    }
}
