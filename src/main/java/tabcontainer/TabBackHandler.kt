package tabcontainer

import androidx.activity.OnBackPressedCallback

/**
 * Back while the tab host is shown: goes back in the current tab (its router); on a tab's root the
 * tab's navigator closes the activity.
 */
class TabBackHandler(private val fragment: TabControllerFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.tabTypeHolder.currentRouter().sendPing()
    }
}
