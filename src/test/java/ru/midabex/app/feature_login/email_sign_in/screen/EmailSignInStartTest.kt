package ru.midabex.app.feature_login.email_sign_in.screen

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
import kotlinx.coroutines.runBlocking
import login.flow.LoginFlowFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneRecoveryBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.request.UserFillBody
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.label
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * E-mail sign-in from the app's start: an account with an e-mail and a password (made on the stub backend through its routes:
 * phone sign-up, profile fill, password set by SMS recovery) signs the guest in from the login flow's e-mail screen;
 * a wrong password keeps the screen, the right one closes the flow and the profile shows the user's bonus card.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /** Sets the text of the screen's [index]th text field, as typing does. */
    private fun type(window: View, index: Int, text: String) {
        nodes(window).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        idle(500)
    }

    @Test
    fun anEmailAndItsPasswordSignTheGuestIn() {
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

        // The account, made as the backend's routes allow; the app's own session stays a guest's.
        runBlocking {
            val api = root.authApi()
            val device = root.tokenManager().getDeviceId()
            val fingerprint = root.tokenManager().getDeviceFingerprint()
            api.sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 555-00-88"))
            val tokens = api.signupWithCode(device, PhoneWithCodeBody("79995550088", backend.log.last().substringAfterLast(": ")))
            api.fillUserProfile(tokens.accessToken.value, UserFillBody("mila@example.ru", null, null, null, null))
            api.sendSmsRecoveryCode(fingerprint, PhoneForCodeConfirmationBody("+7 (999) 555-00-88"))
            api.changePasswordBySms(fingerprint, PhoneRecoveryBody("79995550088", backend.log.last().substringAfterLast(": "), "secret12", "secret12"))
        }

        root.loginPresenter().onReasonSelected(LoginReason.ORDERING)
        idle(15000) { "Войдите, чтобы оформить заказ" in texts(window) }
        // The login's second button reads what it opens.
        assertTrue(texts(window).toString(), tap(window, "Войти по электронной почте"))
        idle(15000) { "Вход по электронной почте" in texts(window) }
        assertTrue(texts(window).toString(), fragments(activity).any { it is EmailSignInFragment })

        type(window, 0, "Mila@example.ru")
        type(window, 1, "wrong-one")
        tap(window, "Войти")
        // Refused: the screen stays, its sign-in button off until the fields change.
        val signInOff = { nodes(window).any { n -> SemanticsProperties.Disabled in n.config && (listOf(n) + n.children).any { it.label() == "Войти" } } }
        idle(15000, signInOff)
        assertTrue(texts(window).toString(), signInOff())
        assertTrue(texts(window).toString(), fragments(activity).any { it is LoginFlowFragment })

        type(window, 1, "secret12")
        tap(window, "Войти")
        idle(15000) { fragments(activity).none { it is LoginFlowFragment } }
        assertTrue(texts(window).toString(), fragments(activity).none { it is LoginFlowFragment })
        assertTrue(mainCrashes.toString(), mainCrashes.isEmpty())

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.PROFILE.itemId!!
        idle(15000) { texts(window).any { it.startsWith("Бонусная карта ") } }
        assertTrue(texts(window).toString(), texts(window).any { it.startsWith("Бонусная карта ") })
        controller.pause().stop().destroy()
    }
}
