/*
 * Suspend action that switches to the cart tab through the tab coordinator and returns once
 * selectTabSuspending returns.
 */
package app.navigation10

import app.deeplink.action.SuspendAction
import navigation.tabs.TabControllerCoordinator
import tabcontainer.TabCoordinator
import tabcontainer.TabType

class CartRefresher internal constructor(
    router: TabControllerCoordinator,
) : SuspendAction {

    private val router: TabCoordinator = router

    override suspend fun run() {
        router.selectTabSuspending(TabType.CART)
    }
}
