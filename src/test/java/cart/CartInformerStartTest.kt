package cart

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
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

/** The cart view model: the cart's start shows the server's first bonus or promo-code informer as a message (StartScreenContinuation). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CartInformerStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCartsStartShowsThePromoCodeInformer() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-01")
        runBlocking { root.cartRepository().addToCart(null, 1011, 1) }
        // a code applied earlier for orders from 3000 ₽ (data.json's КОТ5): the cart's 690 ₽ no longer reach it
        backend.sessions.users.single { it.cart.lines.isNotEmpty() }.cart.promoCode = "КОТ5"
        val window = controller.get().window.decorView

        // the message (a snack bar; the same informer also stands above the lines)
        fun messages() = Screen.views(window).filterIsInstance<StatusMessageView>().map { it.text.toString() }
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { "Промокод действует на заказ от 3000 ₽" in messages() }
        assertTrue(Screen.texts(window).toString(), "Промокод действует на заказ от 3000 ₽" in messages())
        controller.pause().stop().destroy()
    }
}
