package myorders

import app.lifecycle.Scopes
import app.profile.orders.OrdersTabFragment
import app.teltevel.ui.TelteVelBottomSheet
import androidx.test.core.app.ApplicationProvider
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * pay: a My orders row of an order waiting for its fast payment (SBP) shows "Оплатить"; it registers the payment on
 * the stub and shows the bank list (the code's own list: the stub has none).
 */
@RunWith(RobolectricTestRunner::class)
class MyOrdersPayStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() {
        System.clearProperty("petshop.sbp.banks.url")
        backend.stop()
    }

    @Test
    fun aRowsPayButtonShowsTheBanks() {
        System.setProperty("petshop.sbp.banks.url", "${backend.url}proxyapp/c2bmembers.json")
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-26-28")
        placePickupOrder(root, paymentCode = "Sbp")
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        fun tab() = Screen.fragments(controller.get()).filterIsInstance<OrdersTabFragment>().firstOrNull { it.isResumed }?.view
        Screen.idle(20000) { tab()?.let { "Оплатить" in Screen.texts(it) } == true }
        assertTrue(Screen.texts(tab()!!).toString(), "Заказ не оплачен через СБП" in Screen.texts(tab()!!)) // payment type 8: SBP
        // The details button of an unpaid online order that the shop itself delivers (MyOrderPricesView).
        assertTrue(Screen.texts(tab()!!).toString(), "Подробнее о заказе" in Screen.texts(tab()!!))
        assertTrue(tab()?.let { Screen.texts(it).toString() }, Screen.tap(tab()!!, "Оплатить"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<TelteVelBottomSheet>().firstOrNull()?.dialog?.window?.decorView
        Screen.idle(15000) { sheet()?.let { "Сбербанк" in Screen.texts(it) } == true }
        assertEquals("sbp", backend.sessions.users.single { it.phone != null }.orders.single()["purchase"])
        assertTrue(sheet()?.let { Screen.texts(it) }.toString(), sheet()?.let { "Сбербанк" in Screen.texts(it) } == true)
        controller.pause().stop().destroy()
    }
}
