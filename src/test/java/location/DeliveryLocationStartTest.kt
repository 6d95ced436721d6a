/*
 * Starts the app, signs up, and adds a saved address to the new user on the stub. It then switches
 * to the More tab, where the location bar shows the current city. Tapping the city opens
 * LocationBottomSheet, which lists the address. Picking the address and saving closes the sheet,
 * shows a success snack bar and puts the street in the bar.
 */
package location

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.location.screen.LocationBottomSheet
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.Address
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** The More tab's location bar opens the location sheet; the saved address picked there is the delivery address the bar shows (and its message). */
@RunWith(RobolectricTestRunner::class)
class DeliveryLocationStartTest {

    private val backend = StubBackend().start()

    init {
        Screen.prepare()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSavedAddressPickedInTheLocationSheetIsShownInTheLocationBar() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 444-55-66")
        // The user's saved address on the stub: Москва, ул Арбат, д 7.
        backend.sessions.users.last { it.registered }.addresses += Address(900, "addr-1-1-7", null, null, null, null)
        // The tab host sits in fragment_dialog_placeholder. Setting selectedItemId on its bottom
        // navigation switches tabs as a tap would.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        // The bar shows the short name of the location's city, or of the default city, so that
        // text is what the test waits for.
        val city = root.getLocationInteractor().getLocation().cityOrDefault.shortName
        Screen.idle(15000) { city in Screen.texts(window) }

        assertTrue(Screen.tap(window, city))
        fun sheet() = Screen.fragments(activity).filterIsInstance<LocationBottomSheet>().firstOrNull()
        // This returns an empty list until the sheet and its view exist, so the wait can poll
        // before the sheet opens.
        fun listed() = sheet()?.view?.let { Screen.texts(it) }.orEmpty()
        Screen.idle(15000) { "г Москва, ул Арбат, д 7" in listed() }
        assertTrue(listed().toString(), city in listed() && "г Москва, ул Арбат, д 7" in listed())

        assertTrue(Screen.tap(sheet()!!.requireView(), "г Москва, ул Арбат, д 7"))
        // The address is picked first; Save then applies it.
        assertTrue(Screen.tap(sheet()!!.requireView(), "Сохранить"))
        // The sheet's success message (the root's mainSuccessAction()) shows as a snack bar.
        var message = false
        // message is latched once seen, since the snack bar may be gone by the time the sheet
        // closes and the bar updates.
        Screen.idle(15000) { message = message || Screen.windows().any { "Адрес доставки изменён" in Screen.texts(it) }; message && sheet() == null && "ул Арбат, д 7" in Screen.texts(window) }
        assertTrue(message)
        assertTrue(Screen.texts(window).toString(), "ул Арбат, д 7" in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
