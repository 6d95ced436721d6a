package tabcontainer

import tabholder.Tab
import tabholder.TabTypeHolder

/**
 * A bottom-menu selection: the selected tab becomes the current one, the tab host shows its
 * container (created on first selection), and on the tab's first selection its root screen is sent
 * to the tab's router.
 */
class TabControllerInteractor(
    private val coordinator: TabCoordinator,
    private val tabTypeHolder: TabTypeHolder,
) {
    private val startedTabs = HashSet<Tab>()

    fun onTabSelected(itemId: Int) {
        val tab = TabType.values().firstOrNull { it.itemId == itemId } ?: return
        tabTypeHolder.lastKey = tabTypeHolder.currentKey
        tabTypeHolder.currentKey = tab
        coordinator.selectTab(tab)
        if (startedTabs.add(tab)) coordinator.select(tab)
    }
}
