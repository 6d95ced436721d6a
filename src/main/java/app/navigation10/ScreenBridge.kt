/*
 * Answers checkLive from the privacy policy callback with a message sender ping.
 */
package app.navigation10

import app.messaging.MessageSender
import privacypolicy.Callback

class ScreenBridge(
    private val presenter: MessageSender,
) : Callback {

    override fun checkLive() {
        presenter.sendPing()
    }
}
