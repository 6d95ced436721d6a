package login.flow

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import errors.ErrorType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.error.ServerException
import start.Screen
import start.Screen.idle
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/** Signs a guest in on the login flow that [tab] opens: the phone, then the code the stub backend logs. */
internal fun signInFrom(window: android.view.View, backend: StubBackend, tab: String, phone: String) {
    fun field() = nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }
    assertTrue(tap(window, tab))
    idle(15000) { "Войдите, чтобы оформить заказ" in texts(window) }
    // A second no-session error (as the tab's load may send), arriving while the login is shown, shows nothing over it.
    Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()).errorHandler().showError(ServerException(ErrorType.WRONG_REFRESH_TOKEN))
    idle(1000)
    assertTrue(texts(window).toString(), "Войдите в профиль" in texts(window) && texts(window).none { "Что-то пошло не так" in it })
    field().config[SemanticsActions.SetText].action!!(AnnotatedString(phone))
    idle(15000) { "Далее" in texts(window) && field().config.getOrNull(SemanticsProperties.EditableText)?.text?.endsWith(phone.takeLast(2)) == true }
    assertTrue(tap(window, "Далее"))
    idle(15000) { nodes(window).any { it.config.getOrNull(SemanticsProperties.Focused) == true } && "Введите код" in texts(window) }
    field().config[SemanticsActions.SetText].action!!(AnnotatedString(backend.log.last().substringAfterLast(": ")))
}

/** Signs a guest up on the login flow that [tab] opens: a new phone, the code, the form skipped. */
internal fun signUpFrom(window: android.view.View, backend: StubBackend, tab: String, phone: String) {
    signInFrom(window, backend, tab, phone)
    idle(15000) { "Пропустить" in texts(window) }
    assertTrue(tap(window, "Пропустить"))
}

/**
 * The login from a guest's tap: the Cart tab needs a session, so its load's error opens the login; a new phone and the code
 * the stub backend logs sign the guest up (the registration form skipped), and the cart then shows the user's empty cart.
 * A first login left with back does not come back by itself; the second tap opens it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class GuestLoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestsCartTapOpensTheLoginAndTheSignedUpUsersCartShows() {
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        idle(1000)
        // Back on the tab's login leaves it for good (the catalog shows, its tab is usable); the tab's tap opens it again.
        assertTrue(tap(window, "Корзина"))
        idle(15000) { "Войдите, чтобы оформить заказ" in texts(window) }
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle(5000)
        assertTrue(texts(window).toString(), "Категории" in texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment })
        assertTrue(tap(window, "Каталог"))
        idle(1000)
        assertTrue(texts(window).toString(), "Категории" in texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment })
        signUpFrom(window, backend, "Корзина", "+7 (999) 555-41-41")

        idle(15000) { "В корзине пока пусто" in texts(window) }
        assertTrue(texts(window).toString(), "В корзине пока пусто" in texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment })
        controller.pause().stop().destroy()
    }
}
