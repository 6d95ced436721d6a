package order.presentation

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import autoorder.placeCourierOrder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.order.OrderHistoryItemView
import start.Screen
import stubs.backend.StubBackend
import stubs.backend.json

/**
 * The delivery block is OrderInfoDelegate's row; its callbacks' phone tap (onTextClick) reaches the dialer: a courier
 * order on its way (Profile -> Мои заказы -> "Подробнее") shows the courier's phone, a tap opens "tel:<phone>". Its row
 * has no "Автозаказ" chip; cancelled, its details' payment row reads "Заказ отменён, оплата не требуется".
 */
@RunWith(RobolectricTestRunner::class)
class OrderCourierPhoneStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCourierPhoneOfADeliveringOrderOpensTheDialer() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-27-47")
        placeCourierOrder(root)
        backend.sessions.users.single { it.phone != null }.orders.single()
            .apply { this["status"] = "delivering"; this["courier"] = json("name" to "Иван", "phone" to "+79990001133") }
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        Screen.idle(20000) { "Подробнее" in Screen.texts(window) }
        // A plain courier order's row carries no "Автозаказ" chip (only an auto-order's orders do)
        val row = Screen.views(window).filterIsInstance<OrderHistoryItemView>().single()
        assertTrue(Screen.texts(row).toString(), "Автозаказ" !in Screen.texts(row))
        // the row's delivery line of a courier order is written (OrderHistoryItemView's courier branches)
        assertTrue(Screen.texts(row).toString(), row.binding.deliveryInfo.text.isNotEmpty())
        assertTrue(Screen.tap(window, "Подробнее"))
        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().firstOrNull()?.view
        Screen.idle(15000) { details()?.let { "+79990001133" in Screen.texts(it) } == true }
        val phone = Screen.views(details()!!).filterIsInstance<TextView>().first { it.text.toString() == "+79990001133" }
        assertTrue(phone.isShown)
        (phone.text as Spanned).getSpans(0, phone.text.length, ClickableSpan::class.java).single().onClick(phone)
        val started = mutableListOf<String?>()
        Screen.idle(5000) { generateSequence { shadowOf(controller.get()).nextStartedActivity }.forEach { started += it.dataString }; "tel:+79990001133" in started }
        assertTrue(started.toString(), "tel:+79990001133" in started)
        // Cancelled, its details' payment row says that it is no longer to be paid.
        backend.sessions.users.single { it.phone != null }.orders.single()["status"] = "canceled"
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(15000) { details() == null && "Подробнее" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Подробнее"))
        Screen.idle(15000) { details()?.let { "Заказ отменён, оплата не требуется" in Screen.texts(it) } == true }
        assertTrue(details()?.let { Screen.texts(it) }.toString(), details()?.let { "Заказ отменён, оплата не требуется" in Screen.texts(it) } == true)
        controller.pause().stop().destroy()
    }
}
