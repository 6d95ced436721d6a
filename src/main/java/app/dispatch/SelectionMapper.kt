/*
 * Wraps a callback so that one untyped value becomes an event chosen by kind, or, for kind 1, is
 * used as a lazy list scope.
 */
package app.dispatch

import androidx.compose.foundation.lazy.LazyListScope
import app.cart10.CartAction
import app.events.ScreenEvent
import app.shadow.ShadowStubs
import app.ui.state.UiEvent

class SelectionMapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> callback(ScreenEvent.OnPhoneClick(phone = p1 as String))
            1 -> { // surrounds the list content with the two shadow stub items
                val scope = p1 as LazyListScope
                scope.item(key = "Shadow First Stub", content = ShadowStubs.firstStub)
                // The callback gets the scope itself, so the items it adds land between the first
                // and last stub because of this call order.
                callback(scope)
                scope.item(key = "Shadow Last Stub", content = ShadowStubs.lastStub)
            }
            2 -> callback(CartAction.ProductIdSignal(productId = p1 as Int))
            else -> callback(UiEvent.SelectSort(option = p1 as Int))
        }
    }
}
