package autoorder

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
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
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.FrequencyType
import start.Screen
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** #29: the Auto-order tab lists the session's auto-orders; resuming a stopped one makes it active on the server and on screen. */
@RunWith(RobolectricTestRunner::class)
class AutoOrdersTabStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theTabListsTheSessionsAutoOrderAndResumingAStoppedOneMakesItActive() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        idle(1000)

        // The session signs in and orders the cart with auto-order on (every 2 weeks on Wednesday); the pattern is then stopped.
        Screen.signUp(root, backend, "+7 (999) 555-44-33")
        val patternId = runBlocking {
            val token = root.tokenManager().withToken { it }
            root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))
            val recipient = root.stockChecker().getProfileRecipients(token).first()
            val scenario = root.ordersApi().getOrderScenarios(token, "").scenarios
                .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == "cash" }
            val store = root.ordersApi().getOrderPickups(token, scenario.delivery.id).first()
            root.ordersApi().createOrder(token, "", OrderCreateBody(
                deliveryDate = scenario.deliveryDates!!.first().date, deliveryDatesInterval = null, needChange = null,
                frequency = listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 3), FrequencyResponse(FrequencyType.PERIOD_WEEK, 2)),
                timeIntervalId = null, deliveryId = scenario.delivery.id, recipientId = recipient.id, addressId = null,
                notificationTypeId = scenario.notificationType.first().id, paymentTypeId = scenario.paymentType.id!!,
                pickupTerminalId = store.id, comment = null, contactLessDelivery = null))
            val pattern = root.autoOrdersRepository().getAutoOrderPatterns().single()
            root.autoOrdersRepository().editAutoOrderStatus(pattern.id, AutoOrderStatus.NOT_ACTIVE)
            pattern.id
        }

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!!
        idle(1000)
        val shown = texts(window)
        assertTrue(shown.toString(), "Автозаказ №1" in shown && "Автозаказ приостановлен" in shown)

        // Resume: the card's button sends the new status; the server's pattern is active and the card shows its schedule.
        tap(window, "Возобновить")
        idle(1000)
        assertEquals(AutoOrderStatus.ACTIVE, runBlocking { root.autoOrdersRepository().getAutoOrderPatternDetails(patternId) }.status)
        assertTrue(texts(window).toString(), "Повтор каждые 2 недели" in texts(window))
        controller.pause().stop().destroy()
    }
}
