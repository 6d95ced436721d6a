package app.screen3

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.pickup.PickupBottomSheet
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
import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType
import ui.map.clusters.PickupPlacemarkItem

/** #36: More -> stores -> "На карте": the city's stores are the map's placemarks (the MapKit stand-in keeps them); a placemark's tap opens the store's details. */
@RunWith(RobolectricTestRunner::class)
class StoresMapStartTest {

    private val backend = StubBackend().start()

    init {
        Screen.prepare()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theStoresMapShowsTheCitysShopsAsPlacemarks() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 222-36-37")
        runBlocking { root.updateProfileCityUseCase().updateProfileCity(root.searchCitiesUseCase()("Москва").first()) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        val entry = { Screen.texts(window).firstOrNull { it.startsWith("Город выбран") || it.startsWith("Выберите город") } }
        Screen.idle(5000) { entry() != null }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, entry()!!))
        Screen.idle(5000) { Screen.texts(window).any { "ул. Тверская, д. 12" in it } }

        // The mode button: the list hides, the map shows Moscow's two stores (the stub's shops 1 and 2) at their points.
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "На карте"))
        fun map() = Screen.views(window).filterIsInstance<BottomSheetMapView>().firstOrNull()
        fun placemarks() = map()?.map?.mapObjects?.collections?.flatMap { it.placemarks }.orEmpty()
        Screen.idle(5000) { placemarks().size == 2 }
        assertTrue(map()!!.isShown)
        assertEquals(setOf(1, 2), placemarks().map { (it.userData as PickupPlacemarkItem).id }.toSet())
        val placemark = placemarks().single { (it.userData as PickupPlacemarkItem).id == 2 }
        assertEquals(55.669 to 37.552, placemark.geometry.latitude to placemark.geometry.longitude)

        // Its tap (the fragment's tap listener) opens that store's details, as the list row does.
        map()!!.map.mapObjects.tapListeners.forEach { it.onMapObjectTap(placemark, placemark.geometry) }
        val sheetTexts = { (Screen.fragments(activity).firstOrNull { it is PickupBottomSheet }?.view)?.let { Screen.texts(it) }.orEmpty() }
        Screen.idle(5000) { sheetTexts().any { "ул. Профсоюзная, д. 45" in it } }
        assertTrue(sheetTexts().toString(), sheetTexts().any { "ул. Профсоюзная, д. 45" in it } && sheetTexts().any { "Зоомагазин на ул. Профсоюзная" in it })
        controller.pause().stop().destroy()
    }
}
