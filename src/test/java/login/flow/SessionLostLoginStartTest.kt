package login.flow

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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

/**
 * The login from an error: the signed-in user's session ends on the server (its tokens revoked) while the cart is open; the
 * promo code's request is refused, its renewal too, and the cart's error, which asks for a login to order, opens the login.
 * The same phone's code signs the returning customer in again, and the cart that asked for it shows (not the Catalog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SessionLostLoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aLostSessionsNextRequestOpensTheLogin() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val window = Screen.typePromoCodeInCart(controller, root, backend, "+7 (999) 111-52-01", "ЗООМАГ10")

        runBlocking { root.tokenManager().withToken { backend.sessions.revoke(it) } }
        assertTrue(Screen.fragments(controller.get()).none { it is LoginFlowFragment })
        assertTrue(Screen.tap(window, "Применить"))
        Screen.idle(15000) { "Войдите, чтобы оформить заказ" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Войдите, чтобы оформить заказ" in Screen.texts(window))
        fun field() = Screen.nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("+7 (999) 111-52-01"))
        Screen.idle(15000) { field().config.getOrNull(SemanticsProperties.EditableText)?.text?.endsWith("01") == true }
        assertTrue(Screen.tap(window, "Далее"))
        Screen.idle(15000) { "Введите код" in Screen.texts(window) }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(backend.log.last().substringAfterLast(": ")))
        Screen.idle(15000) { "Применить" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Применить" in Screen.texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment })
        controller.pause().stop().destroy()
    }
}
