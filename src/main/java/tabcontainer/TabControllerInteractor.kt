package tabcontainer

import tabholder.Tab
import tabholder.TabTypeHolder

/**
 * A bottom-menu selection: the selected tab becomes the current one, the tab host shows its
 * container (created on first selection); a new container has its tab's root screen sent to the tab's
 * router ([onTabCreated]).
 */
class TabControllerInteractor(
    private val coordinator: TabCoordinator,
    private val tabTypeHolder: TabTypeHolder,
) {
    fun onTabSelected(itemId: Int) {
        val tab = TabType.values().firstOrNull { it.itemId == itemId } ?: return
        tabTypeHolder.lastKey = tabTypeHolder.currentKey
        tabTypeHolder.currentKey = tab
        coordinator.selectTab(tab)
    }

    fun onTabCreated(tab: Tab) = coordinator.select(tab)
}
