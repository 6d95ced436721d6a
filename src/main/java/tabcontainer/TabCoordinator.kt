package tabcontainer

import kotlinx.coroutines.flow.Flow
import tabholder.Tab

/** What the tab host offers the features: selecting, resetting and adding tabs. */
interface TabCoordinator {
    suspend fun ensureInitialized()

    fun clearBackStack()

    fun select(tabType: Tab)

    val eventFlow: Flow<TabEvent.Selected>

    fun reset()

    fun addTabs(vararg tabs: Tab)

    /** A null tab selects the catalog tab. */
    fun selectTab(tab: TabType?)

    suspend fun selectTabSuspending(tab: TabType)
}
