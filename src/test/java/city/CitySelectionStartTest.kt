package city

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.location.screen.LocationBottomSheet
import city.selection.CitySelectionBottomSheet
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The More tab's location bar opens the city selection (through the location sheet's city row): the popular cities, a typed search, a chosen city heading the location sheet, kept by its "Сохранить" and shown. */
@RunWith(RobolectricTestRunner::class)
class CitySelectionStartTest {

    private val backend = StubBackend().start()

    init {
        Screen.prepare()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLocationBarOpensTheCitySelectionAndTheChosenCityIsKept() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 333-44-55")
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        val city = root.getLocationInteractor().getLocation().cityOrDefault.shortName
        Screen.idle(15000) { city in Screen.texts(window) }

        // The location bar opens the sheet with the stub's popular cities.
        assertTrue(Screen.tap(window, city))
        // It opens the location sheet, whose city row opens the city selection.
        fun location() = Screen.fragments(activity).filterIsInstance<LocationBottomSheet>().firstOrNull()
        Screen.idle(15000) { city in location()?.view?.let { Screen.texts(it) }.orEmpty() }
        assertTrue(Screen.tap(location()!!.requireView(), city))
        fun sheet() = Screen.fragments(activity).filterIsInstance<CitySelectionBottomSheet>().firstOrNull()
        fun listed() = sheet()?.view?.let { Screen.texts(it) }.orEmpty()
        val popular = listOf("Санкт-Петербург", "Новосибирск", "Екатеринбург")
        Screen.idle(15000) { popular.all { it in listed() } }
        assertTrue(listed().toString(), popular.all { it in listed() })
        assertFalse(listed().toString(), "Пермь" in listed())

        // Typing searches the cities by name.
        Screen.views(sheet()!!.requireView()).filterIsInstance<EditText>().first().setText("Перм")
        Screen.idle(15000) { "Пермь" in listed() && "Новосибирск" !in listed() }
        assertFalse(listed().toString(), "Новосибирск" in listed())

        // The chosen city heads the location sheet again; its "Сохранить" keeps it ("Город изменён") and the location bar shows it.
        assertTrue(Screen.tap(sheet()!!.requireView(), "Пермь"))
        Screen.idle(15000) { sheet() == null && "Добавить новый адрес" in location()?.view?.let { Screen.texts(it) }.orEmpty() }
        assertTrue(Screen.texts(location()!!.requireView()).toString(), "Пермь" in Screen.texts(location()!!.requireView()))
        assertTrue(Screen.tap(location()!!.requireView(), "Сохранить"))
        var message = false
        Screen.idle(15000) { message = message || Screen.windows().any { "Город изменён" in Screen.texts(it) }; message && location() == null && "Пермь" in Screen.texts(window) }
        assertTrue(message)
        assertEquals("Пермь", root.getLocationInteractor().getLocation().cityOrDefault.shortName)
        assertTrue(Screen.texts(window).toString(), "Пермь" in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
