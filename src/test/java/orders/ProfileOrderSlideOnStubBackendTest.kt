/*
 * Checks, on Robolectric against a started stub backend, that the Profile view model built by the
 * app's root component shows a freshly placed order as an order slide. The test points the
 * component at the stub, signs a phone up and places a two-item pickup order. It then starts the
 * view model and pumps the main looper until its state leaves Loading, and compares the single
 * order slide's number, status, delivery and quantity.
 */
package orders

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.events2.HomeState
import app.events2.UiEvent
import app.listeners2.Slide
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import start.Screen
import autoorder.placePickupOrder
import stubs.backend.StubBackend

/**
 * The slider of a user with an active order carries the order (GetSliderInfoInteractor maps it with toUpcomingOrder):
 * the Profile's view model, as the root builds it, gets its slide with the number, status and pickup delivery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileOrderSlideOnStubBackendTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun anActiveOrderComesAsAnOrderSlide() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Activated with data sending turned off before the component is built.
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        val root = ApplicationComponentImpl(app)
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-88")
        val number = placePickupOrder(root, count = 2).orderNumber

        val viewModel = root.profileViewModel()
        viewModel.handleAction(UiEvent.OnStart)
        // Runs up to 250 rounds; once the state is no longer Loading the remaining rounds do
        // nothing, so at most about 5 s is spent sleeping.
        repeat(250) { if (viewModel.stateFlow.value is HomeState.Loading) idle() }
        // Fails with a cast error if the state is still Loading, and single() fails unless there
        // is exactly one order slide.
        val order = (viewModel.stateFlow.value as HomeState.Content).slides.filterIsInstance<Slide.OrderSlide>().single().order
        assertEquals(number, order.orderNumber)
        assertEquals(OrderStatusCode.CREATED, order.orderStatus.code)
        assertEquals(DeliveryType.PICKUP, order.delivery.deliveryType)
        // The quantity arrives as a string and must match count = 2 above.
        assertEquals("2", order.products.single().quantity)
    }

    /**
     * Drains the main looper, then sleeps so that background work, such as the stub's replies, can
     * post its results.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
