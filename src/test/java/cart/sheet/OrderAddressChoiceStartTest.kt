package cart.sheet

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import orderform2.OrderFormScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.Address
import stubs.backend.StubBackend

/**
 * The order-data sheet for the courier: the order form (Cart tab -> "Оформить заказ"), "Курьером", its address row opens the order-data
 * sheet on the saved addresses; the one tapped and "Сохранить" goes (its city posted) to the form's AddressUpdate channel,
 * whose OrderItemUpdateHandler puts it into the row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class OrderAddressChoiceStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickedAddressReachesTheCourierRow() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-17")
        val user = backend.sessions.users.last { it.registered }
        user.addresses += Address(901, "addr-1-1-7", null, "", "", "")
        val form = OrderFormScreen.open(controller, root).requireView()
        OrderFormScreen.pickCourierAddress(controller, form)
        assertTrue(Screen.texts(form).toString(), "ул Арбат д 7" in Screen.texts(form))
        assertEquals(1, root.getLocationInteractor().getLocation().cityOrDefault.id)
        controller.pause().stop().destroy()
    }
}
