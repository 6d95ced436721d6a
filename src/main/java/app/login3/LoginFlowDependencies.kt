/*
 * Holder pairing a login flow listener with a message sender, built by LoginDependencyProvider for
 * id 0.
 */
package app.login3

import app.messaging.MessageSender
import login.flow.LoginFlowListener

class LoginFlowDependencies(
    val loginFlowCoordinator: LoginFlowListener,
    val router: MessageSender
)
