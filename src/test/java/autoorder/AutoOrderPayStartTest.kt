package autoorder

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.purchase.PurchaseFragment
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.FrequencyType
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * pay: the auto-order details of an order paid in cash offer its payment types; "Картой онлайн" saved is the pattern's and the
 * order's (the details reloaded show it) and brings "Оплатить": the card payment is registered on the stub and the payment screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class AutoOrderPayStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theAutoOrdersPayButtonOpensThePayment() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(1000)
        Screen.signUp(root, backend, "+7 (999) 555-44-34")
        val number = placePickupOrder(root, frequency = listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 3), FrequencyResponse(FrequencyType.PERIOD_WEEK, 2)), paymentCode = "cash").orderNumber
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!!
        Screen.idle(15000) { "Подробнее" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Подробнее"))
        Screen.idle(15000) { "Оплата: Наличными при получении" in Screen.texts(window) }
        // The payment row lists the order's payment types; a pick saved is the pattern's and the order's payment on the stub.
        assertTrue(Screen.tap(window, "Оплата: Наличными при получении"))
        Screen.idle(5000) { "Картой онлайн" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Картой онлайн"))
        Screen.idle(5000) { "Сохранить изменения" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Сохранить изменения"))
        Screen.idle(15000) { "Оплатить" in Screen.texts(window) }
        val user = backend.sessions.users.single { it.phone != null }
        assertEquals(listOf(1, 1), listOf(user.autoOrders.single()["paymentTypeId"], user.orders.single()["paymentTypeId"]))
        assertTrue(Screen.texts(window).toString(), "Оплата: Картой онлайн" in Screen.texts(window))
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Оплатить"))
        fun payment() = Screen.fragments(controller.get()).filterIsInstance<PurchaseFragment>().firstOrNull()?.view
        Screen.idle(15000) { payment() != null }
        assertEquals("card", backend.sessions.users.single { it.phone != null }.orders.single()["purchase"])
        assertTrue(Screen.texts(payment()!!).toString(), "Оплата заказа № $number" in Screen.texts(payment()!!))
        controller.pause().stop().destroy()
    }
}
