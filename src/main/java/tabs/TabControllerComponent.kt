package tabs

import tabcontainer.TabControllerFragment

/** The tab host's component (TabControllerFragment finds it through the component store). */
interface TabControllerComponent {
    fun inject(fragment: TabControllerFragment)
}
