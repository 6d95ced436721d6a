package pickup

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.pickup.PickupBottomSheet
import com.yandex.mapkit.mapview.MapView
import kotlinx.coroutines.runBlocking
import orderform2.OrderFormScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralvefen.RalveFenBottomSheet
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * A point's details from the order form's picker show their map at the point (its placemark, the camera on it);
 * the details' "Отменить" closes them and shows the picker again, and the form keeps its point.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PickupDetailsCancelStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theDetailsCancelShowsThePickerAgain() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 222-21-21")
        runBlocking { root.updateProfileCityUseCase().updateProfileCity(root.searchCitiesUseCase()("Москва").first()) }
        val form = OrderFormScreen.open(controller, root).requireView()
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "Москва, ул. Тверская, д. 12"))

        fun picker() = Screen.fragments(activity).filterIsInstance<RalveFenBottomSheet>().firstOrNull()?.dialog
        fun texts() = picker()?.window?.decorView?.let(Screen::texts).orEmpty()
        Screen.idle(5000) { texts().any { it == "Списком" } }
        // its search box says what it finds
        assertEquals("Название или адрес", Screen.views(picker()!!.window!!.decorView).filterIsInstance<android.widget.EditText>().single().hint)
        assertTrue(texts().toString(), Screen.tap(picker()!!.window!!.decorView, "Списком"))
        Screen.idle(5000) { texts().any { "ул. Арбат, д. 10" in it } }
        assertTrue(Screen.tap(picker()!!.window!!.decorView, "ул. Арбат, д. 10"))

        // The details: the point's address and its map, centred on the point with its placemark; the picker is hidden.
        fun details() = Screen.fragments(activity).filterIsInstance<PickupBottomSheet>().firstOrNull()?.view
        fun map() = details()?.let(Screen::views)?.filterIsInstance<MapView>()?.firstOrNull()?.map
        Screen.idle(5000) { details()?.let(Screen::texts).orEmpty().any { "ул. Арбат, д. 10" in it } && map()?.cameraPosition?.target?.latitude == 55.752 }
        assertEquals(55.752, map()!!.cameraPosition.target.latitude, 0.0)
        assertEquals(37.599, map()!!.cameraPosition.target.longitude, 0.0)
        assertEquals(1, map()!!.mapObjects.placemarks.size)
        assertTrue(picker()!!.isShowing.not())

        // its buttons: take it from here, and its cancel with no "Выбрать" label beside it
        assertTrue(Screen.texts(details()!!).toString(), "Выбрать" !in Screen.texts(details()!!) && "Заберу отсюда" in Screen.texts(details()!!))
        // Its cancel: the details close, the picker is shown again, the form keeps its point.
        assertTrue(Screen.texts(details()!!).toString(), Screen.tap(details()!!, "Отменить"))
        Screen.idle(5000) { details() == null && picker()?.isShowing == true }
        assertTrue(details() == null && picker()!!.isShowing)
        assertTrue(Screen.texts(form).toString(), Screen.texts(form).any { "ул. Тверская, д. 12" in it })
        controller.pause().stop().destroy()
    }
}
