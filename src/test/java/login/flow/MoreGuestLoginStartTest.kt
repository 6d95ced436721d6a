package login.flow

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Screen
import start.Screen.idle
import start.Screen.texts
import stubs.backend.StubBackend

/** A guest's Ещё tab: its load's lost-session error is handed to the error handler, which opens the login; after sign-up Ещё shows its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class MoreGuestLoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestsMoreTapOpensTheLoginAndTheSignedUpUsersMoreShows() {
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        idle(1000)
        signUpFrom(window, backend, "Ещё", "+7 (999) 555-41-43")

        idle(15000) { "Информация" in texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment } }
        assertTrue(texts(window).toString(), "Информация" in texts(window) && "Что-то пошло не так" !in texts(window))
        controller.pause().stop().destroy()
    }
}
