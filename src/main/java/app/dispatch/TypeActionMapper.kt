/*
 * Builds a status bottom-sheet event for kind 0, or a cart product-ID event for any other kind,
 * and passes it to callback.
 */
package app.dispatch

import app.autoorder.state.StatusType
import app.cart10.CartAction
import app.events.ScreenEvent

class TypeActionMapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> ScreenEvent.OnChangeStatusBottomSheet(arg as StatusType).also(callback)
            else -> CartAction.ProductIdEvent(arg as Int).also(callback)
        }
    }
}
