package order.presentation

import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.type.DeliveryType
import start.Screen
import stubs.backend.StubBackend

/** #27: a signed-up user's active order on the Catalog home's slider opens the order's details (its number, status, products). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCatalogsOrderSlideOpensTheOrdersDetails() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-27-27")
        val number = runBlocking {
            val token = root.tokenManager().withToken { it }
            root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = 2))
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
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); number in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, number))

        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().firstOrNull()?.view
        Screen.idle(15000) { details()?.let { "Заказ № $number" in Screen.texts(it) } == true }
        val texts = details()?.let { Screen.texts(it) }
        assertTrue(texts.toString(), texts?.contains("Заказ № $number") == true)
        assertTrue(texts.toString(), texts!!.any { it.endsWith(", 2 шт.") })
        controller.pause().stop().destroy()
    }
}
