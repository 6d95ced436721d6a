package myorders

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabType

/** #26: the Profile tab's "Мои заказы" opens My orders; a user without orders is offered to shop, which opens the catalog tab. */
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
        controller.pause().stop().destroy()
    }
}
