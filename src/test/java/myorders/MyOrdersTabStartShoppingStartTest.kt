/*
 * Signs up a user on a stub backend and places a pickup order so that My orders has content, then
 * drives the app only by tapping visible texts. Screen.idle polls each condition until it holds or
 * the timeout runs out, and the asserts after it repeat the check with the screen's texts as the
 * failure message. Finder helpers look the fragments up again on each call, so they see views
 * created after a tap.
 */
package myorders

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.profile.orders.OrdersTabFragment
import app.profile.orders.OrdersTabNavArgs
import app.profile.orders.OrdersTabType
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabType

/** Profile -> "Мои заказы" -> a tab without orders ("Отменённые"): its "Начать покупки" opens the catalog tab. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTabStartShoppingStartTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own started backend,
     * which stop() shuts down afterwards.
     */
    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anEmptyTabsStartShoppingOpensTheCatalog() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-26-29")
        // The placed order fills the first tab, so waiting for its "Подробнее" shows that the list
        // has loaded before another tab is chosen.
        placePickupOrder(root)
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        fun orders() = Screen.fragments(controller.get()).filterIsInstance<MyOrdersFragment>().firstOrNull()?.view
        // The first tab shows the placed order, then the cancelled tab is chosen.
        Screen.idle(20000) { orders()?.let { "Подробнее" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(orders()!!, "Отменённые"))
        // Several tab fragments can exist at once, so only the resumed one of the cancelled type
        // counts.
        fun tab() = Screen.fragments(controller.get()).filterIsInstance<OrdersTabFragment>()
            .firstOrNull { it.isResumed && (it.args as? OrdersTabNavArgs)?.type == OrdersTabType.CANCELED }?.view
        Screen.idle(20000) { tab()?.let { "Отменённых заказов нет" in Screen.texts(it) } == true }
        assertTrue(tab()?.let { Screen.texts(it).toString() }, tab()?.let { "Начать покупки" in Screen.texts(it) } == true)

        Screen.idle(600) // a debounced click ignores a tap within 500 ms of the last one
        assertTrue(Screen.tap(tab()!!, "Начать покупки"))
        // The catalog tab's fragment is tagged with its bar item's id as a string.
        fun catalogShown() = Screen.fragments(controller.get()).any { it.tag == TabType.CATALOG.itemId.toString() && it.isVisible }
        Screen.idle(15000) { catalogShown() }
        assertTrue(catalogShown())
        // Runs the activity down through its lifecycle before the backend stops.
        controller.pause().stop().destroy()
    }
}
