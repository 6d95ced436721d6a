package pickup

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.pickup.PickupBottomSheet
import kotlinx.coroutines.runBlocking
import orderform2.OrderFormFragment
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
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.input_views.SearchInputView
import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
import ui.map.clusters.PickupPlacemarkItem
import start.Screen
import app.callcenter.CallCityArgs
import app.callcenter2.CallCenterFragment
import androidx.core.os.BundleCompat
import androidx.activity.ComponentDialog
import stubs.backend.StubBackend

/**
 * The order form's pickup-point picker, opened by the form's pickup row (system back closes it; a form loaded again lists each point once) (Cart tab -> "Оформить заказ"; the form has put the
 * points of its pickup deliveries into the root's queue): the list lists them, the search and a filter chip narrow them (no match: the
 * help row's "Помощь" opens the call center), a point's tap
 * opens its details sheet; on the map, its placemark's tap does too. The details' take button brings the point
 * back into the form, whose order goes to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PickupPickerStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickerListsFiltersAndOpensAPoint() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 222-20-20")
        runBlocking { root.updateProfileCityUseCase().updateProfileCity(root.searchCitiesUseCase()("Москва").first()) }
        // The form's pickup row (the earlier order's point); the form's load step has put its pickup deliveries' points into the root's queue.
        var form = OrderFormScreen.open(controller, root).requireView()
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "Москва, ул. Тверская, д. 12"))

        fun sheet() = Screen.fragments(activity).filterIsInstance<RalveFenBottomSheet>().firstOrNull()?.dialog?.window?.decorView
        fun texts() = sheet()?.let(Screen::texts).orEmpty()
        Screen.idle(5000) { texts().any { it == "Списком" } }
        // System back closes the picker, and then the form; the cart's "Оформить заказ" loads a form again (its points replace
        // the first form's in the root's queue: "Все 4" below, not twice), whose row opens the picker again.
        (Screen.fragments(activity).filterIsInstance<RalveFenBottomSheet>().first().requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        Screen.idle(5000) { sheet() == null }
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.idle(15000) { "Оформить заказ" in Screen.texts(activity.window.decorView) }
        assertTrue(sheet() == null && Screen.tap(activity.window.decorView, "Оформить заказ"))
        fun newForm() = Screen.fragments(activity).filterIsInstance<OrderFormFragment>().firstOrNull { it.isVisible && it.view !== form }?.view
        Screen.idle(15000) { newForm()?.let { "Москва, ул. Тверская, д. 12" in Screen.texts(it) } == true }
        form = newForm()!!
        assertTrue(Screen.tap(form, "Москва, ул. Тверская, д. 12"))
        Screen.idle(5000) { texts().any { it == "Списком" } }
        assertTrue(texts().toString(), Screen.tap(sheet()!!, "Списком"))
        Screen.idle(5000) { texts().any { "ул. Тверская, д. 12" in it } }
        assertTrue(texts().toString(), texts().any { "ул. Тверская, д. 12" in it } && "Все 4" in texts())
        // The rows' divider and the last row's space (the stores list's decorations).
        assertEquals(2, sheet()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.pickups_list).itemDecorationCount)

        // The search narrows them to the matching point; cleared, they are all back.
        val search = sheet()!!.findViewById<SearchInputView>(R.id.search_input_view).binding.editText
        search.setText("Профсоюзная")
        Screen.idle(5000) { texts().none { "ул. Тверская, д. 12" in it } }
        assertTrue(texts().toString(), texts().none { "ул. Тверская, д. 12" in it } && texts().any { "ул. Профсоюзная, д. 45" in it })
        // No match: the help row; its "Помощь" opens the call center (the user's city).
        search.setText("Нет такой улицы")
        Screen.idle(5000) { "Помощь" in texts() }
        assertTrue(texts().toString(), Screen.tap(sheet()!!, "Помощь"))
        fun callCenter() = Screen.fragments(activity).filterIsInstance<CallCenterFragment>().firstOrNull { it.dialog?.isShowing == true }
        Screen.idle(5000) { callCenter()?.let { "Связаться с нами" in Screen.texts(it.requireDialog().window!!.decorView) } == true }
        assertEquals(root.getLocationInteractor().getLocation().cityOrDefault.phone,
            BundleCompat.getParcelable(callCenter()!!.requireArguments(), "ARGUMENTS_KEY", CallCityArgs::class.java)!!.cityPhoneNumber)
        callCenter()!!.dismissNow()
        // The picker hid itself for the call center (HelpButtonClick); the form's row opens it again.
        Screen.fragments(activity).filterIsInstance<RalveFenBottomSheet>().forEach { it.dismissNow() }
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "Москва, ул. Тверская, д. 12"))
        Screen.idle(5000) { texts().any { it == "Списком" } }
        // On the map, the top "Закрыть" closes the picker (CloseButtonClicked) and the form shows; the row opens it again.
        assertTrue(texts().toString(), Screen.tap(sheet()!!, "Закрыть"))
        Screen.idle(5000) { sheet() == null }
        assertTrue(sheet() == null && form.isShown && Screen.texts(form).any { "ул. Тверская, д. 12" in it })
        assertTrue(Screen.tap(form, "Москва, ул. Тверская, д. 12"))
        Screen.idle(5000) { texts().any { it == "Списком" } }
        assertTrue(texts().toString(), Screen.tap(sheet()!!, "Списком"))
        Screen.idle(5000) { texts().any { "ул. Тверская, д. 12" in it } }

        // The partner's chip leaves its one point.
        assertTrue(texts().toString(), Screen.tap(sheet()!!, "Пункты выдачи партнёра"))
        Screen.idle(5000) { texts().none { "ул. Тверская, д. 12" in it } && texts().any { "ул. Арбат, д. 10" in it } }
        assertTrue(texts().toString(), texts().none { "ул. Тверская, д. 12" in it } && texts().any { "ул. Арбат, д. 10" in it })

        // Its tap opens its details.
        assertTrue(Screen.tap(sheet()!!, "ул. Арбат, д. 10"))
        val details = { Screen.fragments(activity).firstOrNull { it is PickupBottomSheet }?.view?.let(Screen::texts).orEmpty() }
        Screen.idle(5000) { details().any { "ул. Арбат, д. 10" in it } }
        assertTrue(details().toString(), details().any { "ул. Арбат, д. 10" in it })
        // Under the address, the point's name (its delivery's; ShopDetails).
        assertTrue(details().toString(), "Пункт выдачи партнёра" in details())

        // On the map (the MapKit stand-in keeps the placemarks and the listeners): the chip's one point has its placemark, and
        // its tap (the sheet's own tap listener) opens its details again.
        Screen.fragments(activity).filterIsInstance<PickupBottomSheet>().forEach { it.dismiss() }
        // the picker hid itself for the details (OpenPickupInfo); their cancel's null result shows it again (the details' "Отменить", PickupDetailsCancelStartTest)
        root.broadcaster<order.updates.OrderPickupUpdateResult>(actionhandler.SelectedPickup::class.java).broadcast(order.updates.OrderPickupUpdateResult(null))
        Screen.idle(5000) { Screen.fragments(activity).none { it is PickupBottomSheet } }
        assertTrue(texts().toString(), Screen.tap(sheet()!!, "На карте"))
        fun map() = Screen.views(sheet()!!).filterIsInstance<BottomSheetMapView>().firstOrNull()?.map
        fun placemarks() = map()?.mapObjects?.collections?.flatMap { it.placemarks }.orEmpty()
        Screen.idle(5000) { placemarks().size == 1 }
        val placemark = placemarks().single()
        assertEquals(root.pickupQueue().queue.filterNotNull().single { "Арбат" in it.addressText }.id, (placemark.userData as PickupPlacemarkItem).id)
        map()!!.mapObjects.tapListeners.forEach { it.onMapObjectTap(placemark, placemark.geometry) }
        Screen.idle(5000) { details().any { "ул. Арбат, д. 10" in it } }
        assertTrue(details().toString(), details().any { "ул. Арбат, д. 10" in it })

        // The details' take button: the form's pickup row shows the point, and the placed order goes to it on the stub.
        assertTrue(details().toString(), Screen.tap(Screen.fragments(activity).first { it is PickupBottomSheet }.requireView(), "Заберу отсюда"))
        Screen.idle(5000) { Screen.texts(form).any { "ул. Арбат, д. 10" in it } }
        assertTrue(Screen.texts(form).toString(), Screen.texts(form).any { "ул. Арбат, д. 10" in it })
        OrderFormScreen.submit(form)
        fun orders() = backend.sessions.users.single { it.phone != null }.orders
        Screen.idle(15000) { orders().size == 2 }
        assertEquals((placemark.userData as PickupPlacemarkItem).id.toString(), orders().last()["terminalId"].toString())
        controller.pause().stop().destroy()
    }
}
