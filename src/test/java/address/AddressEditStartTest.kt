package address

import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.address.search.AddressSearchSheet
import app.deleteaddress.DeleteWithValueBottomSheet
import app.lifecycle.Scopes
import app.location.screen.LocationBottomSheet
import databinding.FragmentTabControllerBinding
import editaddress.HostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.BaseButton
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** From the location sheet an address is added (city, street searched, saved) and listed there, then deleted. */
@RunWith(RobolectricTestRunner::class)
class AddressEditStartTest {

    private val backend = StubBackend().start()

    init {
        Screen.prepare()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun anAddressAddedFromTheLocationSheetIsListedThereAndDeleted() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 444-55-77")
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        val city = root.getLocationInteractor().getLocation().cityOrDefault.shortName
        Screen.idle(15000) { city in Screen.texts(window) }
        assertTrue(Screen.tap(window, city))

        fun location() = Screen.fragments(activity).filterIsInstance<LocationBottomSheet>().firstOrNull()?.view?.let { Screen.texts(it) }
        fun form() = Screen.fragments(activity).filterIsInstance<HostFragment>().firstOrNull()?.view
        // The form's fields show their labels as texts: their values are their editable texts.
        fun fields(view: android.view.View) = Screen.nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        fun search() = Screen.fragments(activity).filterIsInstance<AddressSearchSheet>().firstOrNull()?.view
        Screen.idle(15000) { location().orEmpty().any { "Добавить новый адрес" in it } }
        assertTrue(Screen.tap(Screen.fragments(activity).filterIsInstance<LocationBottomSheet>().first().requireView(), "Добавить новый адрес"))

        // The form: its street field opens the search; a street with its house found there goes back to the form.
        Screen.idle(15000) { form()?.let { city in fields(it) } == true }
        // Its map (the MapKit stand-in keeps placemarks and camera): the city's placemark, the camera moved onto it.
        fun map() = form()?.let(Screen::views)?.filterIsInstance<com.yandex.mapkit.mapview.MapView>()?.firstOrNull()?.map
        Screen.idle(15000) { map()?.mapObjects?.placemarks?.size == 1 && map()?.cameraPosition?.target == map()?.mapObjects?.placemarks?.single()?.geometry }
        assertEquals(1, map()!!.mapObjects.placemarks.size)
        assertEquals(map()!!.mapObjects.placemarks.single().geometry, map()!!.cameraPosition.target)
        assertTrue(Screen.tap(form()!!, "Улица и дом"))
        Screen.idle(15000) { search() != null }
        Screen.views(search()!!).filterIsInstance<EditText>().first().setText("Арбат 7")
        Screen.idle(15000) { search()?.let { "ул. Арбат, 7" in Screen.texts(it).joinToString() } == true }
        assertTrue(Screen.tap(search()!!, "ул. Арбат, 7"))
        Screen.idle(15000) { search() == null && form()?.let { "ул. Арбат, 7" in fields(it) } == true }
        assertTrue(Screen.tap(form()!!, "Сохранить"))
        val user = backend.sessions.users.last { it.registered }
        // Saved from the location sheet, the new address is the express address too.
        Screen.idle(15000) { user.addresses.isNotEmpty() && user.expressAddressId == user.addresses.first().id }

        // Cancelled, the form gives way to the location sheet again, which lists the new address.
        assertTrue(Screen.tap(form()!!, "Отменить"))
        Screen.idle(15000) { location().orEmpty().any { "ул Арбат, д 7" in it } }
        assertTrue(location().toString(), location().orEmpty().any { "г Москва, ул Арбат, д 7" in it })

        // Its edit button: the form of the saved address, whose delete button asks first; deleted, it leaves the list.
        assertTrue(Screen.tap(Screen.fragments(activity).filterIsInstance<LocationBottomSheet>().first().requireView(), "Изменить"))
        Screen.idle(15000) { form()?.let { "Удалить адрес" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(form()!!, "Удалить адрес"))
        fun delete() = Screen.fragments(activity).filterIsInstance<DeleteWithValueBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { delete() != null }
        assertTrue(Screen.views(delete()!!).filterIsInstance<BaseButton>().first().performClick())
        Screen.idle(15000) { user.addresses.isEmpty() && location()?.any { "Добавить новый адрес" in it } == true }
        assertTrue(location().toString(), user.addresses.isEmpty() && location().orEmpty().none { "ул Арбат" in it })
        controller.pause().stop().destroy()
    }
}
