/*
 * Drives the checkout form against a stub backend and cross-checks the receipt's courier delivery
 * line with the stub's data, first on screen and then on the order the stub records.
 * OrderFormScreen opens the form and picks the courier address, and the receipt row is found
 * through the form's RecyclerView adapter. A tall screen qualifier lays out more of the form at
 * once.
 */
package orderform2

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutState
import app.checkout.OrderFormAdapter
import app.lifecycle.Scopes
import app.ui.notification.ReceiptView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.Address
import stubs.backend.StubBackend
import stubs.backend.int
import stubs.backend.obj
import stubs.backend.str

/**
 * The form opened on an earlier pickup order (its point's delivery is free), then "Курьером" with an address: the
 * receipt's delivery line is the courier's price, the one the placed order is charged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CourierReceiptStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theReceiptShowsTheCourierThatIsCharged() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-44-51")
        // The newest registered stub user is the one this test signed up.
        val user = backend.sessions.users.last { it.registered }
        // Gives the user a saved address for pickCourierAddress to choose.
        user.addresses += Address(901, "addr-1-1-7", null, null, null, null)
        val form = OrderFormScreen.open(controller, root).requireView()
        OrderFormScreen.pickCourierAddress(controller, form)
        // The expected cost is the first non-express courier delivery in the stub's data: a price
        // of 300 must show as "300 ₽".
        val price = backend.data.deliveries.first { it.str("type") == "courier" && it["express"] != true }.int("price")!!
        val list = Screen.views(form).filterIsInstance<RecyclerView>().first()
        val at = (list.adapter as OrderFormAdapter).currentList.indexOfFirst { it is CheckoutState.OrderFormReceipt }
        fun receipt() = Screen.views(form).filterIsInstance<ReceiptView>().firstOrNull()?.let(Screen::texts).orEmpty()
        // When the price is missing, the predicate scrolls to the receipt's adapter position and
        // returns false, so polling continues until the row is bound.
        Screen.idle(5000) { "$price ₽" in receipt() || false.also { list.scrollToPosition(at) } }
        assertTrue(receipt().toString(), "Доставка" in receipt() && "$price ₽" in receipt() && "Бесплатно" !in receipt())
        OrderFormScreen.submit(form)
        // The earlier order plus the one just submitted make two.
        Screen.idle(15000) { user.orders.size == 2 }
        assertEquals(price, user.orders.last()["receipt"].obj().int("deliveryCost"))
        controller.pause().stop().destroy()
    }
}
