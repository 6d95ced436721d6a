package login.flow

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Screen
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * A guest's Profile tab: its own loads need a session, so their shown error opens the login; after sign-up the profile
 * reloads and its "Мои заказы" shows the user's (empty) orders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ProfileGuestLoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestsProfileTapOpensTheLoginAndTheSignedUpUsersOrdersShow() {
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        idle(1000)
        signUpFrom(window, backend, "Профиль", "+7 (999) 555-41-42")

        idle(15000) { "Мои заказы" in texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment } }
        assertTrue(texts(window).toString(), tap(window, "Мои заказы"))
        idle(15000) { "У вас пока нет заказов" in texts(window) }
        assertTrue(texts(window).toString(), "У вас пока нет заказов" in texts(window))
        controller.pause().stop().destroy()
    }
}
