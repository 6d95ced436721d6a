package orderform2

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

/**
 * #15's error path: the form's load fails once on the stub (a server error), the form shows its error
 * screen; its "Повторить" (CheckoutAction.ResetClick) loads the form again and its rows show.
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
        controller.pause().stop().destroy()
    }
}
