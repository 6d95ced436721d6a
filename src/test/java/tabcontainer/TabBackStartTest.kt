package tabcontainer

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.StubBackend

/**
 * Back acts on the shown tab: the hidden tabs' hosts (Cart, Auto-order) keep their screens; back on a tab's root removes
 * the tab and shows the Catalog tab (on the Catalog tab, its root again; the Cart tab, selected again, shows its lines).
 * The Auto-order tab with no auto-orders shows its empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TabBackStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun backActsOnTheShownTab() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.signUp(root, backend, "+7 (999) 444-55-66")
        runBlocking { root.cartRepository().addToCart(null, 1011, 1) }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        fun select(tab: TabType) { FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = tab.itemId!! }
        fun shown(text: String) = Screen.texts(window).any { text in it }
        // The tab shown, and whether it shows its screen.
        fun tab() = host.childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().single { !it.isHidden }
            .let { it.tab to it.childFragmentManager.fragments.any { f -> f.view != null } }

        select(TabType.CART)
        Screen.idle(15000) { shown("Сухой корм для взрослых кошек Indoor") }
        select(TabType.AUTO_ORDER)
        Screen.idle(15000) { shown("У вас пока нет автозаказов") }
        assertTrue(Screen.texts(window).toString(), shown("У вас пока нет автозаказов"))

        select(TabType.CATALOG)
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(1000)
        assertEquals(TabType.CATALOG to true, tab())
        select(TabType.PROFILE)
        Screen.idle(3000) { tab() == (TabType.PROFILE to true) }
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(3000) { tab() == (TabType.CATALOG to true) }
        assertEquals(TabType.CATALOG to true, tab())

        select(TabType.CART)
        Screen.idle(15000) { shown("Сухой корм для взрослых кошек Indoor") }
        assertTrue(Screen.texts(window).toString(), shown("Сухой корм для взрослых кошек Indoor"))
        // Back on the Cart tab's root shows the Catalog tab; the Cart tab shows its lines again.
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(3000) { tab() == (TabType.CATALOG to true) }
        assertEquals(TabType.CATALOG to true, tab())
        select(TabType.CART)
        Screen.idle(15000) { shown("Сухой корм для взрослых кошек Indoor") }
        assertTrue(Screen.texts(window).toString(), shown("Сухой корм для взрослых кошек Indoor"))
        controller.pause().stop().destroy()
    }
}
