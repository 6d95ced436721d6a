package myorders

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.tab_controller.view.PetshopBottomNavigation
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabType

/** The Profile tab's "Мои заказы" opens My orders; a user without orders is offered to shop, which opens the catalog tab.
 * The catalog becomes the current tab (its bar item checked): its categories open their products on it; the Cart tab shows the cart. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfilesMyOrdersShowsNoOrdersAndOffersToShop() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-26-26")
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Мои заказы"))
        fun orders() = Screen.fragments(controller.get()).filterIsInstance<MyOrdersFragment>().firstOrNull()?.view
        Screen.idle(15000) { orders()?.let { "У вас пока нет заказов" in Screen.texts(it) } == true }
        assertTrue(orders()?.let { Screen.texts(it).toString() }, "Начать покупки" in Screen.texts(orders()!!))

        assertTrue(Screen.tap(orders()!!, "Начать покупки"))
        fun catalogShown() = Screen.fragments(controller.get()).any { it.tag == TabType.CATALOG.itemId.toString() && it.isVisible }
        Screen.idle(15000) { catalogShown() }
        assertTrue(catalogShown())
        // the catalog is the current tab as a tap on its bar item makes it: the item checked, its next screens on its own stack
        fun barTab() = Screen.views(window).filterIsInstance<PetshopBottomNavigation>().single().selectedItemId
        Screen.idle(5000) { barTab() == TabType.CATALOG.itemId }
        assertEquals(TabType.CATALOG.itemId, barTab())
        fun catalog() = Screen.fragments(controller.get()).single { it.tag == TabType.CATALOG.itemId.toString() }.requireView()
        Screen.idle(10000) { "Кошки" in Screen.texts(catalog()) }
        assertTrue(Screen.tap(catalog(), "Кошки"))
        Screen.idle(10000) { "Сухой корм для кошек" in Screen.texts(catalog()) }
        assertTrue(Screen.tap(catalog(), "Сухой корм для кошек"))
        Screen.idle(15000) { "По популярности" in Screen.texts(catalog()) }
        assertTrue(Screen.texts(window).toString(), catalogShown() && "По популярности" in Screen.texts(catalog()))
        // the Cart tab shows its own screen again
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { "В корзине пока пусто" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "В корзине пока пусто" in Screen.texts(window) && "По популярности" !in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
