/*
 * Runs the started app on a stub backend through the Screen helpers and checks the replace-city
 * prompt end to end. The user signs up and sets the profile city through the use case, then opens
 * the stores screen from the More tab and picks another city in the city sheet. The stores screen
 * reloads, and the DraviFenFragment prompt appears, offering to keep the old city or choose the
 * new one. Choosing the new city must reach the server, seen as the registered user's cityId in
 * the backend sessions, and must close the prompt. Each step waits through Screen.idle on a
 * condition with a limit.
 */
package app.dravifen

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import city.selection.CitySelectionBottomSheet
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * Another city picked on the stores screen than the user's opens the replace-city prompt over the started app
 * (the stores screen's load runs its CheckReplaceCityJob); "Выбрать <new city>" updates the profile's city on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReplaceCityStartTest {

    private val backend = StubBackend().start()

    /**
     * Screen.prepare runs in the constructor, so it runs before Screen.start in the test.
     */
    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aDifferingCityOpensThePromptWhoseReplaceUpdatesTheProfileCity() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 555-44-33")
        // The profile city is set through the use case, so the stores screen starts from it and
        // the later pick differs from it.
        runBlocking { root.updateProfileCityUseCase().updateProfileCity(root.searchCitiesUseCase()("Москва").first()) }

        // More -> the stores entry; its city row -> Санкт-Петербург: the stores screen shows that city and the prompt opens.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        // The More tab is selected through the bottom navigation of the tab host found in the
        // dialog placeholder.
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        // A lambda, evaluated again on each idle check, because the entry appears only after the
        // tab loads.
        val entry = { Screen.texts(window).firstOrNull { it.startsWith("Магазины") } }
        Screen.idle(5000) { entry() != null }
        assertTrue(Screen.tap(window, entry()!!))
        // A store address of the first city must show before the city row is tapped.
        Screen.idle(5000) { Screen.texts(window).any { "ул. Тверская, д. 12" in it } }
        assertTrue(Screen.tap(window, "Москва"))
        val citySheet = { Screen.fragments(activity).firstOrNull { it is CitySelectionBottomSheet }?.view }
        // The sheet is looked up again on every check, because it opens asynchronously after the
        // tap.
        Screen.idle(15000) { citySheet()?.let { "Санкт-Петербург" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(citySheet()!!, "Санкт-Петербург"))
        // The sheet counts as closed when no CitySelectionBottomSheet remains and the stores of
        // the new city are listed.
        Screen.idle(15000) { citySheet() == null && Screen.texts(window).any { "ул. Садовая, д. 28" in it } }

        Screen.idle(10000) { Screen.fragments(activity).any { it is DraviFenFragment && it.view != null } }
        val sheet = Screen.fragments(activity).filterIsInstance<DraviFenFragment>().single().requireView()
        // The prompt's texts are passed as the failure message, so a missing keep button shows
        // what the prompt held.
        assertTrue(Screen.texts(sheet).toString(), "Оставить Москва" in Screen.texts(sheet))

        assertTrue(Screen.tap(sheet, "Выбрать Санкт-Петербург"))
        // Waits until the last registered user in the backend sessions has cityId 2, and the
        // assertion below then fails with the value seen if the wait ran out.
        Screen.idle(10000) { backend.sessions.users.last { it.registered }.cityId == 2 }
        assertEquals(2, backend.sessions.users.last { it.registered }.cityId)
        Screen.idle(5000) { Screen.fragments(activity).none { it is DraviFenFragment } }
        assertTrue(Screen.fragments(activity).none { it is DraviFenFragment })
        // The activity is taken through pause, stop and destroy so that it does not outlive the
        // test.
        controller.pause().stop().destroy()
    }
}
