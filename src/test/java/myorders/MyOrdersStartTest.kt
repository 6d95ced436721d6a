package myorders

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.type.DeliveryType
import start.Screen
import stubs.backend.StubBackend

/**
 * #26: a signed-in user without orders opens the Profile's "Мои заказы" and sees the empty state; after an order is
 * placed on the stub backend, the screen shows the order's number.
 */
@RunWith(RobolectricTestRunner::class)
@Ignore("MyOrdersFragment (myorders/, listed) is not in the build yet; drop this once Profile's \"Мои заказы\" opens it")
class MyOrdersStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun myOrdersShowsThePlacedOrdersNumberAndTheEmptyStateWithout() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-55")
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Мои заказы"))
        fun myOrders() = Screen.fragments(controller.get()).filterIsInstance<MyOrdersFragment>().firstOrNull()?.view
        Screen.idle(15000) { myOrders()?.findViewById<android.view.View>(ru.teldevex.petshop.R.id.ordersLoadedView)?.isShown == true }
        assertTrue(myOrders()!!.findViewById<android.view.View>(ru.teldevex.petshop.R.id.ordersLoadedView).isShown)
        Screen.tap(window, "Профиль")

        // An order placed on the stub backend (pickup, cash), as the checkout places it.
        val number = runBlocking {
            val token = root.tokenManager().withToken { it }
            root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))
            val recipient = root.stockChecker().getProfileRecipients(token).first()
            val scenario = root.ordersApi().getOrderScenarios(token, "").scenarios
                .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == "cash" }
            val store = root.ordersApi().getOrderPickups(token, scenario.delivery.id).first()
            root.ordersApi().createOrder(token, "", OrderCreateBody(
                deliveryDate = scenario.deliveryDates!!.first().date, deliveryDatesInterval = null, needChange = null,
                frequency = emptyList(), timeIntervalId = null, deliveryId = scenario.delivery.id, recipientId = recipient.id,
                addressId = null, notificationTypeId = scenario.notificationType.first().id, paymentTypeId = scenario.paymentType.id!!,
                pickupTerminalId = store.id, comment = null, contactLessDelivery = null)).orderNumber!!
        }
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        Screen.idle(15000) { Screen.texts(window).any { number in it } }
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).any { number in it })
        controller.pause().stop().destroy()
    }
}
