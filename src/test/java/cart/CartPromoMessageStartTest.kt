/*
 * Drives the cart's promo-code field on a started screen against the stub backend:
 * Screen.typePromoCodeInCart hands back the window, the test taps "Применить" and waits for the
 * applied message, lets that message clear, then taps "Отменить" and waits for the removal
 * message.
 */
package cart

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import ui.status.StatusMessageView

/** The cart view model: applying and removing a promo code show their messages (PromoCodeClickedContinuation). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CartPromoMessageStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun applyingAndRemovingAPromoCodeShowTheirMessages() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val window = Screen.typePromoCodeInCart(controller, root, backend, "+7 (999) 111-31-02", "ЗООМАГ10")
        assertTrue(Screen.tap(window, "Применить"))
        // Only the StatusMessageView texts count here, so a title or label with the same words
        // cannot pass these checks.
        fun messages() = Screen.views(window).filterIsInstance<StatusMessageView>().map { it.text.toString() }
        // The wait also needs "Отменить" on screen, since the later tap goes to that button.
        Screen.idle(15000) { "Промокод применён" in messages() && "Отменить" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Промокод применён" in messages())
        // the next message once this one has gone (5 s)
        Screen.idle(15000) { messages().isEmpty() }
        // By now the applied code has turned the apply button into "Отменить", and this tap
        // removes the code.
        assertTrue(Screen.tap(window, "Отменить"))
        Screen.idle(15000) { "Промокод удалён" in messages() }
        assertTrue(Screen.texts(window).toString(), "Промокод удалён" in messages())
        // The activity is closed here, before @After stops the backend it was talking to.
        controller.pause().stop().destroy()
    }
}
