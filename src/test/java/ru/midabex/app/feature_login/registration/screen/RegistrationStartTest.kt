/*
 * Runs the app under Robolectric against a stub backend and signs up a new phone through the login
 * flow. The login presenter is asked for sign-in before ordering, the phone field gets a number,
 * and the code from the backend's latest log line is entered. The registration form then opens;
 * its three fields are filled one at a time, and each is focused before its text is set. After
 * Save, the test checks three things: the login flow is gone, no main-thread crash was recorded,
 * and the backend's user with that phone holds the typed name, surname and e-mail.
 */
package ru.midabex.app.feature_login.registration.screen

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.error.LoginReason
import app.lifecycle.Scopes
import login.flow.LoginFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * Registration from the app's start: a new phone's code (sign-up) opens the registration form, the typed name,
 * surname and e-mail are saved on the stub backend (signup/user/fill) and the flow closes with the user signed in.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationStartTest {

    /**
     * A fresh backend is started with each test instance, and stop shuts it down after the test.
     */
    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /**
     * Text fields are the nodes that accept SetText, in the order nodes gives them, so index 0 is
     * the first field; the list is rebuilt on every call because the tree changes as the screen
     * recomposes.
     */
    private fun fields(window: View) = nodes(window).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Focuses the screen's [index]th text field, waits for its focus, then sets its text as typing does. */
    private fun type(window: View, index: Int, text: String) {
        // The safe calls skip the focus request when the field offers no RequestFocus action.
        fields(window)[index].config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        idle(15000) { fields(window)[index].config.getOrNull(SemanticsProperties.Focused) == true }
        fields(window)[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // The next field is touched only once this one reports exactly the text that was set.
        idle(15000) { fields(window)[index].config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    @Test
    fun aNewPhonesCodeOpensTheFormThatSavesTheUser() {
        val mainCrashes = mutableListOf<Throwable>()
        // Only main-thread errors are kept for the final assertion; errors on other threads are
        // printed but do not fail the test.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            println("[crash] ${thread.name}: ${error.stackTraceToString()}")
            if (thread == Looper.getMainLooper().thread) mainCrashes += error
        }
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        idle(1000)

        root.loginPresenter().onReasonSelected(LoginReason.ORDERING)
        idle(15000) { "Войдите, чтобы оформить заказ" in texts(window) }
        fields(window).first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("+7 (999) 555-00-88"))
        // The check only looks for an '8' in the field's text, so it holds whatever formatting the
        // field applies to the number.
        idle(15000) { fields(window).first().config.getOrNull(SemanticsProperties.EditableText)?.text?.any { it == '8' } == true }
        tap(window, "Далее")
        idle(15000) { "Введите код" in texts(window) }
        // The code is set only after a field on the code screen has taken focus.
        idle(15000) { nodes(window).any { it.config.getOrNull(SemanticsProperties.Focused) == true } }
        // The code is the part after the last ": " in the backend's newest log line.
        fields(window).first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(backend.log.last().substringAfterLast(": ")))

        idle(15000) { fragments(activity).any { it is RegistrationFragment } && "Пропустить" in texts(window) }
        assertTrue(texts(window).toString(), "Пропустить" in texts(window))
        type(window, 0, "Анна")
        type(window, 1, "Котова")
        type(window, 2, "anna@example.com")
        idle(15000) { "Сохранить" in texts(window) }
        tap(window, "Сохранить")
        idle(15000) { fragments(activity).none { it is LoginFlowFragment } }
        assertTrue(texts(window).toString(), fragments(activity).none { it is LoginFlowFragment })
        assertTrue(mainCrashes.toString(), mainCrashes.isEmpty())

        // The backend must hold exactly one user with this phone, in its "+7" form without
        // separators; otherwise single throws.
        val user = backend.sessions.users.single { it.phone == "+79995550088" }
        assertEquals(listOf("Анна", "Котова", "anna@example.com"), listOf(user.firstName, user.lastName, user.email))
        controller.pause().stop().destroy()
    }
}
