/*
 * Checks the tab host without starting App. The first test inflates the bottom navigation and
 * checks three things: its items against TabType, the cart badge's visibility, and that the
 * catalog tab's router is the navigation state's router. The second test binds an application
 * component into the owner store and installs a TabControllerNavigator on its tab navigation
 * holder. It then sends SelectTabCommand through the router and checks three more things: only the
 * selected TabContainerFragment is unhidden, a container keeps its child stack across switches,
 * and a ping ends in the exit callback.
 */
package tabcontainer

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import databinding.FragmentTabControllerBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.lifecycle.OwnerResolver
import app.di5.ApplicationComponentImpl
import androidx.test.core.app.ApplicationProvider
import app.navigation8.NavigationState
import app.navigation8.RouterHolder
import app.navigation9.FragmentScreen
import crashreport.cache.TypeKeyed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screens.SelectTabCommand

class TabRootScreen : FragmentScreen() { override fun createFragment(): Fragment = Fragment() }

/**
 * The plain Application keeps App from starting, so the second test binds an application component
 * into the owner store itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabHostTest {

    /** The application's component, bound in the store as App binds it. */
    private object AppOwner : TypeKeyed<Any> {
        override fun compute(): Any = ApplicationComponentImpl(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun bottomMenuFollowsTabTypeAndCatalogIsTheDefaultTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material's bottom navigation inflates only under a MaterialComponents theme, hence the
        // wrapper around the activity.
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val navigation = FragmentTabControllerBinding.inflate(LayoutInflater.from(context)).petshopBottomNavigation
        val items = (navigation.getChildAt(0) as ViewGroup).children.map { it as BottomNavigationItemView }.toList()
        // The menu items follow TabType's declaration order, which lets TabType.CART.ordinal pick
        // the cart item below.
        assertEquals(TabType.values().map { it.itemId }, items.map { it.itemData!!.itemId })
        // The cart badge sits in the cart tab's item and shows a positive count only.
        val badge = items[TabType.CART.ordinal].findViewById<TextView>(R.id.countText)
        navigation.countInCart = 3
        assertEquals("3" to View.VISIBLE, badge.text.toString() to badge.visibility)
        // Setting 3 shows "3"; setting 0 hides the badge instead of showing "0".
        navigation.countInCart = 0
        assertEquals(View.GONE, badge.visibility)

        val holder = RouterHolder()
        // The catalog tab's router is the one NavigationState hands out as its router.
        assertSame(holder.getHolder(TabType.CATALOG).instance, NavigationState(holder).router)
    }

    @Test
    fun selectTabShowsOnlyThatTabsContainerAndKeepsItsStack() {
        OwnerResolver.resolve(AppOwner)
        // The store's first application component (the started App's, when a test before this one started it).
        val component = OwnerResolver.find(TabComponentFilter()) as ApplicationComponentImpl
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.booking_host })
        val fm = activity.supportFragmentManager
        var exited = false
        val router = component.router
        component.tabNavHolder.setNavigator(TabControllerNavigator(activity, fm) { exited = true })
        fun shown() = fm.fragments.filterIsInstance<TabContainerFragment>().filter { !it.isHidden }.map { it.tab }

        // No looper idle follows the commands, so the shown tab is expected to have changed by the
        // time sendOrQueue returns.
        router.sendOrQueue(SelectTabCommand(TabSelection(TabType.CATALOG)))
        assertEquals(listOf(TabType.CATALOG), shown())
        // Containers are tagged with their tab's itemId as a string.
        val catalog = fm.findFragmentByTag(TabType.CATALOG.itemId.toString()) as TabContainerFragment
        // Pushes a bare fragment into the catalog container's child stack;
        // executePendingTransactions makes that commit visible to the check below.
        component.navigationState.router.sendOrQueue(TabRootScreen())
        catalog.childFragmentManager.executePendingTransactions()
        assertTrue(catalog.childFragmentManager.findFragmentById(R.id.container) != null)

        router.sendOrQueue(SelectTabCommand(TabSelection(TabType.CART)))
        assertEquals(listOf(TabType.CART), shown())
        router.sendOrQueue(SelectTabCommand(TabSelection(TabType.CATALOG)))
        assertEquals(listOf(TabType.CATALOG), shown())
        // Switching back finds the same container instance, hidden rather than removed, with its
        // child fragment still in place.
        assertSame(catalog, fm.findFragmentByTag(TabType.CATALOG.itemId.toString()))
        assertTrue(catalog.childFragmentManager.findFragmentById(R.id.container) != null)

        // The ping reaches the navigator's exit callback, which sets exited.
        router.sendPing()
        assertTrue(exited)
        // The store (and this root) outlive the test: the next tab host must not find these navigators.
        component.tabNavHolder.removeNavigator()
        controller.pause().stop().destroy()
    }
}
