package ralsavik

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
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
import stubs.backend.StubBackend

/**
 * The order form's notification row (Cart tab -> "Оформить заказ"; the earlier order's type) opens the notification type
 * sheet; "Звонок оператора" picked and "Сохранить" hand it back to the form, whose row shows it and whose "Оформить заказ"
 * places the order with it on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class NotificationChoiceStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFormsNotificationRowChangesTheOrdersNotificationType() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-17")
        val form = OrderFormScreen.open(controller, root).requireView()
        Screen.idle(15000) { "СМС-уведомление" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "СМС-уведомление"))

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<NotificationChoiceFragment>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "Звонок оператора" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "Звонок оператора"))
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        Screen.idle(15000) { "Звонок оператора" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), "Звонок оператора" in Screen.texts(form))
        OrderFormScreen.submit(form)
        fun orders() = backend.sessions.users.single { it.phone != null }.orders
        Screen.idle(15000) { orders().size == 2 }
        assertEquals("phone", orders().last()["notification"])
        controller.pause().stop().destroy()
    }
}
