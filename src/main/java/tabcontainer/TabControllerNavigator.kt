package tabcontainer

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.factory2.EmptyFactory
import app.factory2.FactoryBinding
import app.factory2.HolderFactory
import app.factory2.MutableHolderFactory
import app.factory2.ReferenceFactory
import app.navigation9.AppNavigator
import screens.SelectTabCommand

/**
 * The tab host's navigator: a SelectTabCommand shows the container of its tab (created and tagged
 * with the tab's menu item id on first selection) and hides the others; back on the tab host calls
 * onExit. Other screens are placed in the tab host's container like AppNavigator does.
 */
class TabControllerNavigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    private val onExit: () -> Unit,
) : AppNavigator(activity, fragmentManager, R.id.booking_host) {

    override fun hideKeyboardAndExecute(factoryBinding: FactoryBinding) {
        val screen = when (factoryBinding) {
            is ReferenceFactory -> factoryBinding.delegate
            is MutableHolderFactory -> factoryBinding.delegate
            else -> null
        }
        when {
            screen is SelectTabCommand -> selectTab(screen.tab.tab)
            // Tab containers are not on a back stack: going back to the root leaves them as they are.
            factoryBinding is HolderFactory && factoryBinding.delegate == null -> Unit
            factoryBinding is EmptyFactory -> onExit()
            else -> super.hideKeyboardAndExecute(factoryBinding)
        }
    }

    private fun selectTab(tab: TabType) {
        val tag = tab.itemId.toString()
        val target = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.filterIsInstance<TabContainerFragment>().forEach {
            if (it != target) transaction.hide(it)
        }
        if (target == null) {
            transaction.add(containerId, TabContainerFragment.newInstance(tab), tag)
        } else {
            transaction.show(target)
        }
        transaction.commitNow()
    }
}
