package cart.sheet

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import editaddress.HostFragment
import orderform2.OrderFormScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.R
import start.Screen
import stubs.backend.Address
import stubs.backend.StubBackend

/**
 * The order-data sheet's edit route: the courier address picked in the order-data sheet, then its edit button there opens the address form
 * (EditAddressNavArgs with the sheet's RangedParent); saved, the change reaches the order form (AddressUpdate ->
 * OrderItemUpdateHandler), whose row shows it, and the form opens the sheet again on the changed list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class OrderAddressEditStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anAddressEditedFromTheSheetReachesTheFormAndTheListComesBack() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-18")
        val user = backend.sessions.users.last { it.registered }
        user.addresses += Address(902, "addr-1-1-7", null, "3", null, null)
        val form = OrderFormScreen.open(controller, root).requireView()
        OrderFormScreen.pickCourierAddress(controller, form)
        fun sheets() = Screen.fragments(controller.get()).filterIsInstance<ChoiceBottomSheet>().filter { it.view?.isShown == true }
        // the tapped sheet closed (ObserverSwitch: hideLoading); the row opens it again
        assertEquals(0, sheets().size)
        assertTrue(Screen.tap(form, "ул Арбат д 7"))
        Screen.idle(15000) { sheets().firstOrNull()?.let { "ул Арбат, д 7" in Screen.texts(it.requireView()) } == true }

        // the row's edit button: the address form on it
        val list = sheets().first().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ru.teldevex.petshop.beldador.R.id.list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "ул Арбат, д 7" in Screen.texts(it) }
        row.findViewById<android.view.View>(R.id.editButton).performClick()
        fun edit() = Screen.fragments(controller.get()).filterIsInstance<HostFragment>().firstOrNull()?.view
        fun fields() = Screen.nodes(edit()!!).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        Screen.idle(15000) { edit()?.let { fields().size >= 5 } == true }
        fields().last().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Домофон не работает"))
        Screen.idle(2000)
        assertTrue(Screen.tap(edit()!!, "Сохранить"))

        // the stub has it, the form's row shows it, and the sheet is opened again on the changed list (the one left for the form is closed)
        Screen.idle(15000) { Screen.texts(form).any { "Домофон не работает" in it } && sheets().size == 1 }
        assertEquals("Домофон не работает", user.addresses.single().comment)
        assertTrue(Screen.texts(form).toString(), Screen.texts(form).any { "«Домофон не работает»" in it })
        assertEquals(1, sheets().size)
        assertTrue(Screen.texts(sheets().last().requireView()).toString(), "ул Арбат, д 7" in Screen.texts(sheets().last().requireView()))
        controller.pause().stop().destroy()
    }
}
