package ru.midabex.app.feature_login.password_restoration.screen

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.error.LoginReason
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import login.flow.LoginFlowFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.request.UserFillBody
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * Password restore from the app's start: on the login flow's e-mail screen "Забыли пароль?" opens the restore, the
 * account's e-mail gets the code the stub backend logs, the code screen leads to the new password, the success screen
 * closes the flow, and the account then signs in with the new password.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordRestoreStartTest {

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
    fun theEmailsCodeSetsANewPasswordThatSignsIn() {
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

        // An account with an e-mail and no password yet, made through the backend's routes.
        runBlocking {
            val api = root.authApi()
            val device = root.tokenManager().getDeviceId()
            api.sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 555-00-66"))
            val tokens = api.signupWithCode(device, PhoneWithCodeBody("79995550066", backend.log.last().substringAfterLast(": ")))
            api.fillUserProfile(tokens.accessToken.value, UserFillBody("ira@example.ru", null, null, null, null))
        }

        root.loginPresenter().onReasonSelected(LoginReason.ORDERING)
        idle(15000) { "Войдите, чтобы оформить заказ" in texts(window) }
        tap(window, "Войти по электронной почте")
        idle(15000) { "Забыли пароль?" in texts(window) }
        tap(window, "Забыли пароль?")
        idle(15000) { fragments(activity).any { it is BrariLioFragment } && "Восстановление пароля" in texts(window) }
        assertTrue(texts(window).toString(), fragments(activity).any { it is BrariLioFragment })

        type(window, 0, "ira@example.ru")
        tap(window, "Получить код")
        idle(15000) { "Введите код" in texts(window) }
        assertTrue(texts(window).toString(), "Введите код" in texts(window))
        idle(15000) { nodes(window).any { it.config.getOrNull(SemanticsProperties.Focused) == true } }
        type(window, 0, backend.log.last().substringAfterLast(": "))

        idle(15000) { "Новый пароль" in texts(window) }
        assertTrue(texts(window).toString(), "Новый пароль" in texts(window))
        type(window, 0, "newpass1")
        type(window, 1, "newpass1")
        tap(window, "Сохранить")
        idle(15000) { "Пароль изменён" in texts(window) }
        assertTrue(texts(window).toString(), "Пароль изменён" in texts(window))
        tap(window, "Продолжить")
        idle(15000) { fragments(activity).none { it is LoginFlowFragment } }
        assertTrue(texts(window).toString(), fragments(activity).none { it is LoginFlowFragment })
        assertTrue(mainCrashes.toString(), mainCrashes.isEmpty())

        // The new password signs the account in (the app's own password sign-in call).
        runBlocking { root.loginRepository().loginByLoginAndPassword("ira@example.ru", "newpass1") }
        controller.pause().stop().destroy()
    }
}
