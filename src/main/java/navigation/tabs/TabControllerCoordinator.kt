/*
 * Coordinates the app's tabs over a shared tab holder and per-tab routers. selectTab and
 * selectTabSuspending emit Select events on the holder, while eventFlow reads Selected events back
 * and sends each tab's root screen to the current router. reset and select address a tab's own
 * router taken from the cicerone holder, and some operations also dispatch an analytics event.
 */
package navigation.tabs

import analytics2.ChoiceEvent
import analytics2.DetailEvent
import analytics2.TapEvent
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.messaging.MessageSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import screens.AutoOrderScreen
import screens.CatalogScreen
import screens.MoreScreen
import screens.ProfileScreen
import screens.SelectTabCommand
import tabcontainer.TabCoordinator
import tabcontainer.TabEvent
import tabcontainer.TabSelection
import tabcontainer.TabType
import tabholder.CiceroneHolder
import tabholder.Tab
import tabholder.TabTypeHolder

internal class TabControllerCoordinator(
    private val ciceroneHolder: CiceroneHolder,
    private val tabTypeHolder: TabTypeHolder,
    private val router: MessageSender,
    private val analytics: AnalyticsDispatcher,
) : TabCoordinator {

    override suspend fun ensureInitialized() {
        analytics.dispatch(DetailEvent("tech.navigation.tab.authorization"))
        tabTypeHolder.events.emit(TabEvent.Reset)
    }

    override fun clearBackStack() {
        router.sendPing()
    }

    override fun select(tabType: Tab) {
        // Looks up this tab's router and sends its root screen; a tab with no root screen throws
        // from initialScreen before anything is sent.
        ciceroneHolder
            .getHolder(tabType)
            .instance
            .let { router -> tabType.initialScreen?.let { router.sendMessage(it) } }
    }

    override val eventFlow: Flow<TabEvent.Selected>
        get() = tabTypeHolder.flow.filterIsInstance<TabEvent.Selected>().onEach {
            tabTypeHolder
                .currentRouter()
                .let { router -> it.tab.initialScreen?.let { router.sendRequest(it) } }
        }

    override fun reset() {
        // Targets the catalog router whatever the current tab is, using sendRequest as eventFlow
        // does rather than sendMessage as select does.
        ciceroneHolder
            .getHolder(TabType.CATALOG)
            .instance
            .let { router -> TabType.CATALOG.initialScreen?.let { router.sendRequest(it) } }
    }

    override fun addTabs(vararg tabs: Tab) {
        analytics.dispatch(ChoiceEvent("tech.navigation.tab.clear.backstack"))
        tabTypeHolder.flow.tryEmit(TabEvent.Added(tabs.toList()))
    }

    override fun selectTab(tab: TabType?) {
        // Another tab than the current one becomes the current tab, and the tab host checks its bar item as a tap does (whose
        // selection comes back here as the current tab); a tab host not shown (the login replaced it) shows it on its view's return.
        val selected = tab ?: TabType.CATALOG
        if (tabTypeHolder.currentKey != selected) {
            tabTypeHolder.currentKey = selected
            tabTypeHolder.events.tryEmit(TabEvent.Select(selected))
        }
        // Sent on every call, even when the current tab did not change.
        router.sendOrQueue(
            SelectTabCommand(
                tab = TabSelection(tab ?: TabType.CATALOG)
            )
        )
    }

    override suspend fun selectTabSuspending(tab: TabType) {
        // Example: TabType.CATALOG is reported with the tab parameter "catalog".
        val tabName = tab.name.lowercase()
        val params = ParamsBuilder()
        params.put("tab", tabName)
        analytics.dispatch(
            TapEvent(
                "tech.navigation.tab.select",
                AnalyticsParams(params.values.toMap())
            )
        )
        tabTypeHolder.events.emit(TabEvent.Select(tab))
    }

    private companion object {

        // Root screen each tab starts from; only TabType values are supported
        val Tab.initialScreen: app.navigation9.FragmentScreen?
            get() = when (this as? TabType) {
                TabType.CATALOG -> CatalogScreen()
                TabType.AUTO_ORDER -> AutoOrderScreen()
                TabType.PROFILE -> ProfileScreen()
                TabType.MORE -> MoreScreen()
                TabType.CART -> app.navigation10.ChatFragmentScreen()
                else -> error("Can't find initial screen for tab $this")
            }
    }
}
