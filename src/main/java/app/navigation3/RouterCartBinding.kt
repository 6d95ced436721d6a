package app.navigation3

import app.messaging.MessageSender
import app.navigation4.OrderRouter

/**
 * Holds a MessageSender and an OrderRouter together, so both can be passed as one value.
 */
class RouterCartBinding(
    val router: MessageSender,
    val cartFlowCoordinator: OrderRouter,
)
