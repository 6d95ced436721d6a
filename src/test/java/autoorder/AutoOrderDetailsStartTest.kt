package autoorder

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.OwnerResolver
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.FrequencyType
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** #30: the Auto-order tab's cards open their auto-order through the flow router (the tab host PickupScreen's own router,
 * which the root now provides). The details screen itself (AutoOrderFragment) is not in the build yet: the tap reaches the
 * router without failing (before, the root gave no router and the tap threw) and the list stays. */
@RunWith(RobolectricTestRunner::class)
class AutoOrderDetailsStartTest {

    private val backend = StubBackend().start()

    // The store is one per process: the roots that other tests' Apps left there go, so this App binds its own.
    init {
        OwnerResolver.map.keys.toList().forEach(OwnerResolver.evictor::evict)
        // Frames come only as the clock moves: the catalog's shimmer animates for ever and would keep idle() busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = backend.stop()

    // The main thread's clock moves with real time, so Compose's frames come due while the network answers arrive.
    private var window: View? = null

    // The main thread's clock moves with real time, so the network answers arrive; Compose lays out what changed as a drawn frame would.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        window?.all()?.filterIsInstance<ViewRootForTest>()?.forEach { it.measureAndLayoutForTest() }
        Thread.sleep(20)
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun nodes(root: View) = root.all().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
    private fun texts(root: View) = nodes(root).mapNotNull { it.text() }

    @Test
    fun detailsOfACardGoThroughTheTabsFlowRouter() {
        // Firebase's session client fails on a thread of its own under Robolectric (no Play services); App's crash reporter
        // would end the process for it.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: ${error.stackTraceToString()}") }
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        window = controller.get().window.decorView
        idle()

        // The session signs in and orders the cart with auto-order on (every 2 weeks on Wednesday).
        runBlocking {
            val device = root.tokenManager().getDeviceId()
            root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 555-44-33"))
            root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device,
                PhoneWithCodeBody("79995554433", backend.log.last().substringAfterLast(": "))))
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
        }

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!!
        idle()
        val window = window!!
        assertTrue(texts(window).toString(), "Автозаказ №1" in texts(window))

        // "Подробнее": the list hands the pattern to the flow router, which the root gave the tab's component.
        nodes(window).first { it.text() == "Подробнее" }.let { generateSequence(it) { n -> n.parent } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(texts(window).toString(), "Автозаказ №1" in texts(window))
        controller.pause().stop().destroy()
    }
}
