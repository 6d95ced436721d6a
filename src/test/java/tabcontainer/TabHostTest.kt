package tabcontainer

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabHostTest {

    /** The application's component, bound in the store as App binds it. */
    private object AppOwner : TypeKeyed<Any> {
        override fun compute(): Any = ApplicationComponentImpl(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun menuFollowsTabTypeAndCatalogIsTheDefaultTab() {
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val menu = PopupMenu(context, View(context)).apply { inflate(R.menu.menu_bottom_navigation) }.menu
        assertEquals(TabType.values().map { it.getItemId() }, (0 until menu.size()).map { menu.getItem(it).itemId })
        val holder = RouterHolder()
        assertSame(holder.getHolder(TabType.CATALOG).instance, NavigationState(holder).router)
    }

    @Test
    fun selectTabShowsOnlyThatTabsContainerAndKeepsItsStack() {
        val component = OwnerResolver.resolve(AppOwner) as ApplicationComponentImpl
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.booking_host })
        val fm = activity.supportFragmentManager
        var exited = false
        val router = component.router
        component.tabNavHolder.setNavigator(TabControllerNavigator(activity, fm) { exited = true })
        fun shown() = fm.fragments.filterIsInstance<TabContainerFragment>().filter { !it.isHidden }.map { it.tab }

        router.sendOrQueue(SelectTabCommand(TabSelection(TabType.CATALOG)))
        assertEquals(listOf(TabType.CATALOG), shown())
        val catalog = fm.findFragmentByTag(TabType.CATALOG.getItemId().toString()) as TabContainerFragment
        component.navigationState.router.sendOrQueue(TabRootScreen())
        catalog.childFragmentManager.executePendingTransactions()
        assertTrue(catalog.childFragmentManager.findFragmentById(R.id.container) != null)

        router.sendOrQueue(SelectTabCommand(TabSelection(TabType.CART)))
        assertEquals(listOf(TabType.CART), shown())
        router.sendOrQueue(SelectTabCommand(TabSelection(TabType.CATALOG)))
        assertEquals(listOf(TabType.CATALOG), shown())
        assertSame(catalog, fm.findFragmentByTag(TabType.CATALOG.getItemId().toString()))
        assertTrue(catalog.childFragmentManager.findFragmentById(R.id.container) != null)

        router.sendPing()
        assertTrue(exited)
    }
}
