/*
 * Groups a message sender with a result listener and holds no logic.
 */
package catalog2

import app.listeners.ResultListener
import app.messaging.MessageSender

class ProductsFlow(val router: MessageSender, val productsFlowCoordinator: ResultListener)
