package tabs

import app.navigation8.NavigationState
import app.navigation8.RouterHolder
import navigation.NavigatorHolder
import app.analytics.AnalyticsDispatcher
import app.cart2.CartStore
import app.messaging.MessageSender

/**
 * What the tab host reads from the application component: the per-tab routers, the current tab
 * holder and the tab host's own navigator holder.
 */
interface TabControllerDependencies {
    val ciceroneHolder: RouterHolder
    val navigationState: NavigationState
    val tabNavHolder: NavigatorHolder

    /** The tab host's router: tab selections (SelectTabCommand) go through it. */
    val router: MessageSender

    fun analytics(): AnalyticsDispatcher

    /** The carts whose product lines the Cart tab's badge counts. */
    fun cartStore(): CartStore
}
