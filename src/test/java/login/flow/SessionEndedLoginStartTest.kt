package login.flow

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * #37: the login opens from an unauthorised answer. The signed-in user's session ends on the server (its tokens revoked);
 * the next call is answered 401, the token renewal too, and the activity's error handling opens the login flow.
 */
@RunWith(RobolectricTestRunner::class)
class SessionEndedLoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anUnauthorisedAnswerOpensTheLogin() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-52-01")
        val window = controller.get().window.decorView
        assertTrue(Screen.fragments(controller.get()).none { it is LoginFlowFragment })
        runBlocking { root.tokenManager().withToken { backend.sessions.revoke(it) } }

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(15000) { Screen.fragments(controller.get()).any { it is LoginFlowFragment } }
        assertTrue(Screen.texts(window).toString(), Screen.fragments(controller.get()).any { it is LoginFlowFragment })
        controller.pause().stop().destroy()
    }
}
