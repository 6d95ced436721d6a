/*
 * Checks the orders paging source against the stub backend without any screen. The app component
 * is built over a plain Application, pointed at the stub's URL, and a user signs up. The first
 * load must fail with EmptyListException. The test then places one pickup order paid in cash
 * through the raw orders API and loads again, expecting a single page holding that order's number
 * and no next key.
 */
package orders

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.order.history.MyOrdersDataSource
import app.ui.view.EmptyListException
import feature.profile.domain.GetOrdersUseCase
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.type.DeliveryType
import start.Screen
import stubs.backend.StubBackend

/**
 * My orders' paging (MyOrdersDataSource over GetOrdersUseCase) on the stub backend: its first page is page 1 and holds
 * the user's order, the last page has no next key; a user without orders gets EmptyListException (the empty state).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyOrdersDataSourceOnStubBackendTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theFirstPageHoldsTheOrderAndAUserWithoutOrdersGetsTheEmptyError() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        val root = ApplicationComponentImpl(app)
        // Set before sign-up, so the sign-up and the API calls below reach the stub.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-77")
        // A lambda, so each load below gets a fresh source and the second load does not reuse the
        // first.
        val source = { MyOrdersDataSource(GetOrdersUseCase(root.profileRepository()), 0, emptyList(), null) }
        // A refresh with no key, a load size of 20 and placeholders off.
        val params = PagingSource.LoadParams.Refresh<Int>(null, 20, false)

        // The cast fails the test if a page comes back instead of an error.
        assertTrue((source().load(params) as PagingSource.LoadResult.Error).throwable is EmptyListException)

        val token = root.tokenManager().withToken { it }
        root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))
        val recipient = root.stockChecker().getProfileRecipients(token).first()
        // first throws if the stub offers no scenario that is both pickup and cash.
        val scenario = root.ordersApi().getOrderScenarios(token, "").scenarios
            .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == "cash" }
        val store = root.ordersApi().getOrderPickups(token, scenario.delivery.id).first()
        val number = root.ordersApi().createOrder(token, "", OrderCreateBody(
            deliveryDate = scenario.deliveryDates!!.first().date, deliveryDatesInterval = null, needChange = null,
            frequency = emptyList(), timeIntervalId = null, deliveryId = scenario.delivery.id, recipientId = recipient.id,
            addressId = null, notificationTypeId = scenario.notificationType.first().id, paymentTypeId = scenario.paymentType.id!!,
            pickupTerminalId = store.id, comment = null, contactLessDelivery = null)).orderNumber

        val page = source().load(params) as PagingSource.LoadResult.Page
        assertEquals(number, page.data.single().orderNumber)
        // A null next key ends paging: the single order fits in this page of 20.
        assertNull(page.nextKey)
    }
}
