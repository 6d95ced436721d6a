package tabcontainer

import androidx.activity.OnBackPressedCallback
import extensions.getBackStackCount
import extensions.getCurrentFragment

/**
 * Back while the tab host is shown: goes back in the current tab (its router); on a tab's root
 * (its container holds only the root) the tab host's Reset handles it (TabControllerFragment.handleBackPressed).
 */
class TabBackHandler(private val fragment: TabControllerFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.getCurrentFragment()?.getBackStackCount() == 1) fragment.tabTypeHolder.mainTabAction.tryEmit(TabEvent.Reset)
        else fragment.tabTypeHolder.currentRouter().sendPing()
    }
}
