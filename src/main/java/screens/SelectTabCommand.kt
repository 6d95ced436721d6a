package screens

import app.navigation9.FragmentScreen
import tabcontainer.TabSelection

/**
 * Sent through the tab host's router: the tab host's navigator shows the container of the tab
 * instead of creating a fragment from it.
 */
class SelectTabCommand(val tab: TabSelection) : FragmentScreen()
