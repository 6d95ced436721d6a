/*
 * Forwards each continue callback as a new event message through the sender supplied at
 * construction.
 */
package app.cart.events

import app.messaging.MessageSender
import chat.OrderStepListener
import app.navigation10.ContinueOrderEvent

class OrderStepForwarder(val navigator: MessageSender) : OrderStepListener {
    override fun onContinue() {
        navigator.sendMessage(
            ContinueOrderEvent()
        )
    }
}
