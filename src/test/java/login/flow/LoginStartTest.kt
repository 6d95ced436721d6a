package login.flow

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.error.LoginReason
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import start.Screen.idle
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * #37 from the app's start: the login flow opens (as ordering asks for it), the typed phone gets a code that the stub
 * backend logs, a wrong code is refused on the code screen, the logged one signs the guest in and closes the flow, and
 * the profile then shows the user's bonus card.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /** Sets the text of the screen's (first) text field, as typing does. */
    private fun type(window: View, text: String) {
        nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        idle(1000)
    }

    @Test
    fun aPhoneAndTheLoggedCodeSignTheGuestInAndTheProfileShowsTheUser() {
        // A crash on the main thread is the app's (Firebase's clients fail on threads of their own under Robolectric).
        val mainCrashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            println("[crash] ${thread.name}: ${error.stackTraceToString()}")
            if (thread == Looper.getMainLooper().thread) mainCrashes += error
        }
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        idle(1000)

        // The phone is a user's already (a new one's code goes on to the registration form: RegistrationStartTest).
        backend.sessions.newUser().phone = "+79995550077"
        root.loginPresenter().onReasonSelected(LoginReason.ORDERING)
        idle(15000) { "Войдите, чтобы оформить заказ" in texts(window) }
        assertTrue(texts(window).toString(), "Войдите, чтобы оформить заказ" in texts(window))

        type(window, "+7 (999) 555-00-77")
        tap(window, "Далее")
        idle(15000) { "Введите код" in texts(window) }
        val code = backend.log.last().substringAfterLast(": ")
        assertTrue(texts(window).toString(), "Введите код" in texts(window))
        // The code field takes focus a moment after the screen shows; a user types only then.
        idle(15000) { nodes(window).any { it.config.getOrNull(SemanticsProperties.Focused) == true } }

        type(window, "%04d".format((code.toInt() + 1) % 10000))
        idle(15000) { "Неверный код" in texts(window) }
        assertTrue(texts(window).toString(), "Неверный код" in texts(window))
        type(window, code)
        idle(15000) { activity.supportFragmentManager.fragments.none { it is LoginFlowFragment } }
        assertFalse(activity.supportFragmentManager.fragments.any { it is LoginFlowFragment })
        assertTrue(mainCrashes.toString(), mainCrashes.isEmpty())

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.PROFILE.itemId!!
        idle(15000) { texts(window).any { it.startsWith("Бонусная карта ") } }
        assertTrue(texts(window).toString(), texts(window).any { it.startsWith("Бонусная карта ") })
        controller.pause().stop().destroy()
    }
}
