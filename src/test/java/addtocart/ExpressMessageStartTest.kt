package addtocart

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** The card's express button with no express address goes through the express queue: the server's message shows, nothing is thrown. */
@RunWith(RobolectricTestRunner::class)
class ExpressMessageStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anExpressAddWithNoExpressAddressShowsTheServersMessage() {
        val controller = Screen.start(backend, Screen.productPush())
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        // a signed-in user (the sign-in's sync makes the profile's city the app's) with no express address
        Screen.signUp(root, backend, "+7 (999) 111-42-42")
        runBlocking { root.getLocationInteractor().synchronize() }
        fun card() = Screen.fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        Screen.idle(15000) { card()?.let { "690 ₽" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(card()!!, "Экспресс-доставка"))
        var message = false
        Screen.idle(15000) { message = message || Screen.windows().any { "Укажите адрес экспресс-доставки" in Screen.texts(it) }; message }
        assertTrue(message)
        controller.pause().stop().destroy()
    }
}
