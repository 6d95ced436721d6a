package app.dravifen

import actionhandler.CityReplaceEvents
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.location.CityInfo
import start.Screen
import stubs.backend.StubBackend

/**
 * #33: a city that differs from the user's one, sent on the replace-city bus (as the stores screen does), opens the
 * prompt over the started app; "Выбрать <new city>" updates the profile's city on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReplaceCityStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aDifferingCityOpensThePromptWhoseReplaceUpdatesTheProfileCity() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 555-44-33")
        val moscow = CityInfo(1, "Москва", "г. Москва", true, "+7 495 123-45-67", "8 800 555-35-35", "city-0001")
        val spb = CityInfo(2, "Санкт-Петербург", "г. Санкт-Петербург", true, "+7 812 123-45-67", "8 800 555-35-35", "city-0002")
        root.broadcaster<DraviFenNavArgs>(CityReplaceEvents::class.java).broadcast(DraviFenNavArgs(moscow, spb))
        Screen.idle(10000) { Screen.fragments(activity).any { it is DraviFenFragment && it.view != null } }
        val sheet = Screen.fragments(activity).filterIsInstance<DraviFenFragment>().single().requireView()
        assertTrue(Screen.texts(sheet).toString(), "Оставить Москва" in Screen.texts(sheet))

        assertTrue(Screen.tap(sheet, "Выбрать Санкт-Петербург"))
        Screen.idle(10000) { backend.sessions.users.last { it.registered }.cityId == 2 }
        assertEquals(2, backend.sessions.users.last { it.registered }.cityId)
        Screen.idle(5000) { Screen.fragments(activity).none { it is DraviFenFragment } }
        assertTrue(Screen.fragments(activity).none { it is DraviFenFragment })
        controller.pause().stop().destroy()
    }
}
