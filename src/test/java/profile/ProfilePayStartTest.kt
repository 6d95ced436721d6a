/*
 * Signs up a user and places a pickup order through the root component with the "bankCardOnline"
 * payment code, without using the screens. It then opens Profile and waits until one view shows
 * both the order's number and "Оплатить", then taps the button. It checks that the backend marked
 * the order's purchase as "card" and that the payment screen's title names the same number.
 */
package profile

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.purchase.PurchaseFragment
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_profile.screen.ProfileFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** The Profile's slide of an order waiting for its card payment has "Оплатить" (UiEvent.OnPayButtonClick), which
 * registers the card payment on the stub and opens the payment screen. */
@RunWith(RobolectricTestRunner::class)
class ProfilePayStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSlidesPayButtonOpensThePayment() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-27-39")
        // The order number is needed later to find this order's slide and the payment title; a
        // missing number fails the test here.
        val number = placePickupOrder(root, paymentCode = "bankCardOnline").orderNumber!!
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        fun profile() = Screen.fragments(controller.get()).filterIsInstance<ProfileFragment>().firstOrNull()?.view
        // Both texts must be present before the tap, so "Оплатить" is tapped only once the slide
        // for this order has loaded.
        Screen.idle(15000) { profile()?.let { number in Screen.texts(it) && "Оплатить" in Screen.texts(it) } == true }
        assertTrue(Screen.texts(profile()!!).toString(), Screen.tap(profile()!!, "Оплатить"))
        fun payment() = Screen.fragments(controller.get()).filterIsInstance<PurchaseFragment>().firstOrNull()?.view
        Screen.idle(15000) { payment() != null }
        // single fails unless the user has exactly one order; its "purchase" entry is read only
        // after the payment screen has appeared.
        assertEquals("card", backend.sessions.users.single { it.phone != null }.orders.single()["purchase"])
        assertTrue(Screen.texts(payment()!!).toString(), "Оплата заказа № $number" in Screen.texts(payment()!!))
        controller.pause().stop().destroy()
    }
}
