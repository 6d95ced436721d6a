/*
 * Callbacks for forward navigation to a controller and back from a container.
 */
package app.navigation8

import tabcontainer.TabContainerFragment
import tabcontainer.TabControllerFragment

interface NavigationListener {
    fun onForward(fragment: TabControllerFragment)
    fun onBack(fragment: TabContainerFragment)
}
