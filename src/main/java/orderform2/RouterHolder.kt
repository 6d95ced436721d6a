/*
 * Wraps a MessageSender as router; OrderFormUseCases exposes it as coordinator.
 */
package orderform2

import app.messaging.MessageSender

class RouterHolder(val router: MessageSender)
