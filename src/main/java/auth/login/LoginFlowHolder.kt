/*
 * Plain holder bundling a login-flow listener and a message sender, built by DelegatingProvider
 * for id 0.
 */
package auth.login

import app.messaging.MessageSender
import login.flow.LoginFlowListener

class LoginFlowHolder(
    val loginFlowCoordinator: LoginFlowListener,
    val router: MessageSender,
)
