/*
 * Holds a message sender and an order router together so both can be passed as one value.
 */
package app.navigation3

import app.messaging.MessageSender
import app.navigation.fragments2.FragmentCallbacks as OrderRouter

class RouterCartBinding(
    val router: MessageSender,
    val cartFlowCoordinator: OrderRouter,
)
