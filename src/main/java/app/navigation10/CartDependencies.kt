/*
 * Holds the message sender and exposes the tab controller coordinator only through its
 * TabCoordinator type.
 */
package app.navigation10

import app.messaging.MessageSender
import navigation.tabs.TabControllerCoordinator
import tabcontainer.TabCoordinator

class CartDependencies(
    val router: MessageSender,
    repository: TabControllerCoordinator,
) {
    val repository: TabCoordinator = repository
}
