/*
 * Runs the order form's use cases against the stub backend on a plain Application: a signed-up
 * user's cart gets two units of a product, the pickup-with-cash scenario is read from the form
 * data, and its second delivery day is sent back with the selection to make the order. Sign-up
 * must come before the token is read, and the token is passed to every direct API call.
 */
package checkout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cart.usecases.CreateOrderUseCase
import app.cart.usecases.GetOrderFormDataUseCase
import app.di5.ApplicationComponentImpl
import app.order3.OrderSelectedDataInfo
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import start.Screen
import stubs.backend.StubBackend

/**
 * The order form's use cases on the stub: a day of a scenario the form reads (the server's date text parsed to a
 * delivery day) sent back with the form's selection makes the order on that day, of the cart's lines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderFormUseCasesOnStubBackendTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun anOrderIsMadeOnTheDayPickedFromTheFormsScenario() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        val root = ApplicationComponentImpl(app)
        // Points the component's APIs at the stub's URL; this has to happen before sign-up so that
        // every later call reaches the stub.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-99")
        runBlocking {
            // Reads the token that sign-up stored; without the earlier sign-up there is no token
            // to read.
            val token = root.tokenManager().withToken { it }
            root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = 2))
            val recipient = root.stockChecker().getProfileRecipients(token).first()
            // first throws if the stub offers no pickup scenario paid in cash, so the test fails
            // here and not later.
            val scenario = GetOrderFormDataUseCase(root.ordersRepository())(LegacyOrderType.DEFAULT).scenarios
                .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == "cash" }
            val store = root.ordersApi().getOrderPickups(token, scenario.delivery.id).first()
            // Index 1 picks the second day, not the first, so the order's date cannot match just
            // by being the default one.
            val day = scenario.deliveryDates!![1].date!!
            // The day's date is sent as text and must come back as the same DeliveryDate.
            val order = CreateOrderUseCase(root.ordersRepository())(
                OrderSelectedDataInfo(null, scenario.delivery.id, recipient.id, null, scenario.notificationType.first().id,
                    scenario.paymentType.id, store.id, null, null),
                day.date.toString(), emptyList(), emptyList())
            assertEquals(day, order.delivery.typePickup!!.deliveryDate)
            // Quantity comes back as text, so count 2 is checked as "2".
            assertEquals("2", order.products.single().quantity)
            // Making the order empties the cart.
            assertTrue(root.cartApi().getCart(token).cartProducts.isEmpty())
        }
    }
}
