/*
 * Starts tabs by running the coordinator's ensureInitialized and suspending until it returns.
 */
package navigation.tabs

import screens.TabStarter
import tabcontainer.TabCoordinator

internal class TabControllerStarter(
    private val tabControllerCoordinator: TabCoordinator
) : TabStarter {
    override suspend fun start() {
        tabControllerCoordinator.ensureInitialized()
    }
}
