/*
 * Wraps a callback so that one untyped value is cast and packed into an event chosen by kind
 * before it is forwarded.
 */
package app.dispatch

import app.autoorder.state.PaymentValue
import app.cart10.CartAction
import app.events.ScreenEvent
import app.login.state.LoginEvent
import app.ui.state.UiEvent

class ActionMapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> callback(ScreenEvent.OnPaymentClick(value = p1 as PaymentValue))
            1 -> callback(LoginEvent.AfterPasswordChange(text = p1 as String))
            // Kind 2 forwards the value unwrapped, only cast to Int; any kind outside 0 to 3
            // becomes a scroll event.
            2 -> callback(p1 as Int)
            3 -> callback(CartAction.AutoOrderToggleClick(enabled = p1 as Boolean))
            else -> callback(UiEvent.ScrollToItem(position = p1 as Int))
        }
    }
}
