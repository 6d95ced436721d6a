/*
 * Starts the app as a guest on a tall screen and signs up through signUpFrom, starting from the
 * Автозаказ tab. It then waits for the tab's auto-order help text with no LoginFlowFragment left.
 */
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

/** A guest's Автозаказ tab: its load's no-session error opens the login; after sign-up the tab loads (no auto-orders yet). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class AutoOrderGuestLoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestsAutoOrderTapOpensTheLoginAndTheSignedUpUsersTabLoads() {
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        // A short idle lets the start screen settle before the tab is tapped.
        idle(1000)
        signUpFrom(window, backend, "Автозаказ", "+7 (999) 555-51-44")

        // The wait ends only when the tab's content shows and the login flow has closed.
        idle(15000) { "Как подключить автозаказ" in texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment } }
        assertTrue(texts(window).toString(), "Как подключить автозаказ" in texts(window))
        controller.pause().stop().destroy()
    }
}
