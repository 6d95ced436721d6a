/*
 * Forwards a value to the callback as a tracking-number click for kind 0, and as a delivery type
 * selection otherwise.
 */
package app.dispatch

import app.cart3.DeliveryType2
import app.events.ScreenEvent
import app.productdetail.state.ProductEvent

class TrackingMapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> callback(ScreenEvent.OnTrackingNumberClick(trackingNumber = p1 as String))
            else -> callback(ProductEvent.OnTypeSelect(type = p1 as DeliveryType2))
        }
    }
}
