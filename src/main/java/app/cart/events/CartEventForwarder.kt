/*
 * Turns each selected item into a message built from that item and hands it to the sender supplied
 * at construction.
 */
package app.cart.events

import app.listener.ItemListener
import app.messaging.MessageSender
import app.products.args.CheckoutResult
import privacypolicy.PrivacyPolicyFragmentFactory

class CartEventForwarder(val navigator: MessageSender) : ItemListener {

    override fun onItemSelected(item: CheckoutResult) {
        // The item is passed as-is into the new message, so nothing is filtered here.
        navigator.sendMessage(
            PrivacyPolicyFragmentFactory(item)
        )
    }
}
