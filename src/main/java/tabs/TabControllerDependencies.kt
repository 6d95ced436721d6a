package tabs

import app.navigation8.NavigationState
import app.navigation8.RouterHolder
import navigation.NavigatorHolder

/**
 * What the tab host reads from the application component: the per-tab routers, the current tab
 * holder and the tab host's own navigator holder.
 */
interface TabControllerDependencies {
    val ciceroneHolder: RouterHolder
    val navigationState: NavigationState
    val tabNavHolder: NavigatorHolder
}
