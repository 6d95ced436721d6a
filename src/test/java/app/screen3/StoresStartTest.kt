package app.screen3

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.pickup.PickupBottomSheet
import city.selection.CitySelectionBottomSheet
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
import ui.map.clusters.PickupPlacemarkItem
import start.Screen
import start.Screen.label
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** More -> the stores entry opens the stores list with the shops of the user's city (PickupApi's stores), a row's "Маршрут" the map app (the floating switch below the rows, the search below the bar's icons); a store's tap opens its details sheet (metro, phone -> the dialer, directions -> the map app, photos); the city row -> the city selection -> another city's stores; the sheet's opening-hours text; "На карте": the store as the map's placemark, whose tap opens its details. */
@RunWith(RobolectricTestRunner::class)
class StoresStartTest {

    private val backend = StubBackend().start()

    init {
        Screen.prepare()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMoreTabsStoresEntryListsTheCitysShops() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 222-36-36")
        // The user picks Moscow (the stub backend's city; the app's built-in default is another id).
        runBlocking { root.updateProfileCityUseCase().updateProfileCity(root.searchCitiesUseCase()("Москва").first()) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        // The More menu's stores row.
        val entry = { Screen.texts(window).firstOrNull { it.startsWith("Магазины") } }
        Screen.idle(5000) { entry() != null }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, entry()!!))

        val address = "ул. Тверская, д. 12"
        Screen.idle(5000) { Screen.texts(window).any { address in it } }
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).any { address in it })
        assertTrue(Screen.fragments(activity).any { it is StoresFragment })
        // The search field's hint is the stores' own.
        assertTrue(Screen.views(window).any { it is android.widget.EditText && it.hint == "Название или адрес магазина" })
        // The "На карте" switch floats at the content's bottom centre, below every row's "Маршрут" (not over the first);
        // the search field lies below the top bar's icons.
        fun rect(v: android.view.View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        val switch = Screen.views(window).first { it is android.widget.TextView && it.text == "На карте" }.parent as android.view.View
        assertTrue(Screen.views(window).filter { it is android.widget.TextView && it.text == "Маршрут" }.all { rect(it).bottom <= rect(switch).top })
        assertTrue(rect(switch).toString(), Math.abs(rect(switch).centerX() - window.width / 2) <= 1)
        val bar = Screen.fragments(activity).filterIsInstance<StoresFragment>().single().animatedTopBar!!
        assertTrue(rect(bar.findViewById(R.id.profile_icon)).bottom <= rect(bar.searchInputView).top)

        // The city row opens the city selection; another city reloads the list with its stores.
        assertTrue(Screen.tap(window, "Москва"))
        val citySheet = { Screen.fragments(activity).firstOrNull { it is CitySelectionBottomSheet }?.view }
        Screen.idle(15000) { citySheet()?.let { "Санкт-Петербург" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(citySheet()!!, "Санкт-Петербург"))
        val spbAddress = "ул. Садовая, д. 28"
        Screen.idle(15000) { citySheet() == null && Screen.texts(window).any { spbAddress in it } }
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).any { spbAddress in it } && Screen.texts(window).none { address in it })
        // Each render with stores reuses the list's offset and separator decorations instead of adding two more.
        val storesList = Screen.views(window).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single { list -> Screen.texts(list).any { spbAddress in it } }
        assertEquals(2, storesList.itemDecorationCount)
        // The row's "Маршрут" opens the map app at the store's point, as its sheet's "Построить маршрут" does.
        assertTrue(Screen.tap(window, "Маршрут"))
        Screen.idle(2000)
        assertEquals("geo:59.927,30.317?q=59.927,30.317", shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data.toString())

        // A tap on the store opens its details sheet with the store's title and address.
        assertTrue(Screen.tap(window, spbAddress))
        val sheetTexts = { (Screen.fragments(activity).firstOrNull { it is PickupBottomSheet }?.view)?.let { Screen.texts(it) }.orEmpty() }
        Screen.idle(5000) { sheetTexts().any { spbAddress in it } }
        assertTrue(sheetTexts().toString(), sheetTexts().any { spbAddress in it } && sheetTexts().any { "Зоомагазин на ул. Садовая" in it })
        // Its hours card shows the opening-hours text (the stub's stores open 09:00–21:00 every day).
        assertTrue(sheetTexts().toString(), sheetTexts().any { it == "Открыто до 21:00" || it.startsWith("Откроется ") })
        // Its metro station and phone; the phone's tap opens the dialer with the store's number.
        assertTrue(sheetTexts().toString(), "Сенная площадь" in sheetTexts() && "+7 800 555-35-35" in sheetTexts())
        assertTrue(Screen.tap(Screen.fragments(activity).first { it is PickupBottomSheet }.requireView(), "+7 800 555-35-35"))
        Screen.idle(2000)
        assertEquals("tel:+7 800 555-35-35", shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.data.toString())
        // "Построить маршрут" opens the map app at the store's coordinates.
        assertTrue(Screen.tap(Screen.fragments(activity).first { it is PickupBottomSheet }.requireView(), "Построить маршрут"))
        Screen.idle(2000)
        assertEquals("geo:59.927,30.317?q=59.927,30.317", shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data.toString())
        // Its photos: the stub's two per store, in the sheet's slider.
        assertEquals(2, Screen.nodes(Screen.fragments(activity).first { it is PickupBottomSheet }.requireView()).count { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.label() == null && n.children.none { it.label() != null } })

        // "На карте": the list hides, the city's store is the map's placemark (the MapKit stand-in keeps it) at its point; its
        // tap (the fragment's tap listener) opens the store's details, as the list row does.
        (Screen.fragments(activity).first { it is PickupBottomSheet } as androidx.fragment.app.DialogFragment).dismiss()
        Screen.idle(1000)
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "На карте"))
        fun map() = Screen.views(window).filterIsInstance<BottomSheetMapView>().firstOrNull()
        fun placemarks() = map()?.map?.mapObjects?.collections?.flatMap { it.placemarks }.orEmpty()
        Screen.idle(5000) { placemarks().size == 1 }
        val placemark = placemarks().single()
        assertTrue(map()!!.isShown)
        assertEquals(3 to (59.927 to 30.317), (placemark.userData as PickupPlacemarkItem).id to (placemark.geometry.latitude to placemark.geometry.longitude))
        map()!!.map.mapObjects.tapListeners.forEach { it.onMapObjectTap(placemark, placemark.geometry) }
        Screen.idle(5000) { sheetTexts().any { spbAddress in it } }
        assertTrue(sheetTexts().toString(), sheetTexts().any { spbAddress in it })
        controller.pause().stop().destroy()
    }
}
