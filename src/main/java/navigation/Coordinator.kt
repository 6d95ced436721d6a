package navigation

import app.messaging.MessageSender
import app.navigation10.ArgsFragmentScreen
import tabcontainer.TabControllerNavArgs
import tabcontainer.TabType

/**
 * The activity's navigation (SingleActivity.coordinator), over the application router whose
 * navigator is the activity's AppNavigator: [launcher] opens the tab host as the new root,
 * [backNavigator] goes back (the root's back closes the activity), [openMainTab] opens the tab host
 * on its main (catalog) tab.
 */
class Coordinator(private val router: MessageSender) {

    val launcher: Launcher = Launcher()

    val backNavigator: BackNavigator = BackNavigator()

    fun openMainTab() = launcher.start(TabType.CATALOG)

    inner class Launcher {
        /** A null tab opens the tab host on its default tab. */
        fun start(tab: TabType?) {
            router.sendOrQueue(ArgsFragmentScreen(tab?.let { TabControllerNavArgs(it) } ?: TabControllerNavArgs()))
        }
    }

    inner class BackNavigator {
        fun back() = router.sendPing()
    }
}
