/*
 * Holds the login flow listener and message sender used by login navigation.
 */
package login.navigation

import app.messaging.MessageSender
import login.flow.LoginFlowListener

class LoginNavigationDependencies(
    val loginFlowCoordinator: LoginFlowListener,
    val router: MessageSender,
)
