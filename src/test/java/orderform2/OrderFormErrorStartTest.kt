package orderform2

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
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
 * The order form's error path: the form's load fails once on the stub (a server error), the form shows its error
 * screen; its "Повторить" (CheckoutAction.ResetClick) loads the form again and its rows show. A choice left unset
 * is marked at its row with the form's message, and no order goes.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFormErrorStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aFailedLoadShowsTheErrorWhoseRetryLoadsTheForm() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-25-15")
        // the form's data (the stub's delivery scenarios) answers a server error once
        val form = OrderFormScreen.open(controller, root, "Ошибка сервера") { backend.failOnce += "/api/v5/mobile/orders/scenarios/" }.requireView()
        assertTrue(Screen.texts(form).toString(), Screen.texts(form).containsAll(listOf("Ошибка сервера", "Повторить")))
        assertTrue(Screen.tap(form, "Повторить"))
        Screen.idle(15000) { "Самовывоз" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), Screen.texts(form).containsAll(listOf("Покупатель", "Курьером", "Самовывоз")))
        // a choice left unset (a courier with no address): the submit marks its row and says so, and places nothing
        assertTrue(Screen.tap(form, "Курьером"))
        Screen.idle(5000) { "Укажите адрес доставки" in Screen.texts(form) }
        OrderFormScreen.submit(form)
        fun said() = Screen.windows().any { "Заполните обязательные поля" in Screen.texts(it) }
        Screen.idle(5000) { said() }
        assertTrue(Screen.texts(form).toString(), said() && Screen.views(form).filterIsInstance<android.widget.TextView>()
            .any { it.javaClass.simpleName == "OrderFormBlockErrorView" && it.text == "Укажите адрес доставки" })
        assertEquals(1, backend.sessions.users.single { it.phone != null }.orders.size)
        controller.pause().stop().destroy()
    }
}
