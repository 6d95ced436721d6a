package order.presentation

import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.purchase.PurchaseFragment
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
 * pay: the details of an order waiting for its card payment (opened from the Catalog home's order slide) show
 * "Оплатить <cost>", which registers the card payment on the stub and opens the payment screen. (Its own class: a second
 * test in OrderDetailsStartTest's never sees the Catalog load.)
 */
@RunWith(RobolectricTestRunner::class)
class OrderPayStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theDetailsPayButtonOpensThePayment() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-27-28")
        val number = placePickupOrder(root, paymentCode = "bankCardOnline").orderNumber!!
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); Screen.texts(window).any { it.startsWith("Ожидает оплаты") } }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Ожидает оплаты"))
        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().firstOrNull()?.view
        Screen.idle(15000) { details()?.let { Screen.texts(it).any { t -> t.startsWith("Оплатить ") } } == true }
        // The title of a plain order's details; the payment row's subtitle is the pay link (BaseOrderViewModel's payment subtitle).
        assertTrue(Screen.texts(details()!!).toString(), Screen.texts(details()!!).containsAll(listOf("Детали заказа", "Перейти к оплате")))
        assertTrue(details()?.let { Screen.texts(it) }.toString(), Screen.tap(details()!!, "Оплатить "))
        fun payment() = Screen.fragments(controller.get()).filterIsInstance<PurchaseFragment>().firstOrNull()?.view
        Screen.idle(15000) { payment() != null }
        assertEquals("card", backend.sessions.users.single { it.phone != null }.orders.single()["purchase"])
        assertTrue(Screen.texts(payment()!!).toString(), "Оплата заказа № $number" in Screen.texts(payment()!!))
        controller.pause().stop().destroy()
    }
}
