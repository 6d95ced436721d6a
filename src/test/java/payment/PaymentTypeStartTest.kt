package payment

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.tallaren.PaymentTypeBottomSheet
import orderform2.OrderFormScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import app.callcenter2.CallCenterFragment
import stubs.backend.StubBackend

/**
 * The order form's payment row (Cart tab -> "Оформить заказ") opens the payment type sheet; "Картой онлайн" picked
 * and "Сохранить" hand it back to the form, whose row shows it (and its message "Способ оплаты изменён") and whose "Оформить заказ" places the order with it on the stub;
 * an online order goes on at the order-placed screen, waiting for its payment; its help opens the call center.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PaymentTypeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFormsPaymentRowChangesTheOrdersPaymentType() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-22")
        val form = OrderFormScreen.open(controller, root).requireView()
        Screen.idle(15000) { "Наличными при получении" in Screen.texts(form) }
        assertTrue(Screen.tap(form, "Наличными при получении"))

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<PaymentTypeBottomSheet>().firstOrNull()?.view
        Screen.idle(10000) { sheet()?.let { "Картой онлайн" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "Картой онлайн"))
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        fun said() = Screen.windows().any { "Способ оплаты изменён" in Screen.texts(it) } // the form's message, once the sheet closed
        Screen.idle(15000) { sheet() == null && "Картой онлайн" in Screen.texts(form) && said() }
        assertTrue(Screen.texts(form).toString(), "Картой онлайн" in Screen.texts(form) && said())
        OrderFormScreen.submit(form)
        fun orders() = backend.sessions.users.single { it.phone != null }.orders
        Screen.idle(15000) { orders().size == 2 }
        assertEquals(1, orders().last()["paymentTypeId"])
        // an online payment goes on at the order-placed screen, waiting for the payment
        val window = controller.get().window.decorView
        Screen.idle(15000) { "Заказ ждёт оплаты" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Заказ ждёт оплаты" in Screen.texts(window))
        // its help opens the call center of the user's city
        fun help() = Screen.fragments(controller.get()).filterIsInstance<CallCenterFragment>().firstOrNull { it.dialog?.isShowing == true }
        assertTrue(Screen.tap(window, "Помощь"))
        Screen.idle(10000) { help()?.let { "Позвонить" in Screen.texts(it.requireDialog().window!!.decorView) } == true }
        assertTrue(help()?.let { "Позвонить" in Screen.texts(it.requireDialog().window!!.decorView) } == true)
        controller.pause().stop().destroy()
    }
}
