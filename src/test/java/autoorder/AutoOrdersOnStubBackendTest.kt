/*
 * Checks the auto-order and order layers against the stub backend, plus two sheet view models and
 * one frequency mapping that need no server. The first class builds the root component itself,
 * points it at the stub, signs up and keeps the token, all in field initializers. It then places
 * an order with auto-order on through the raw APIs, and each test drives repositories and use
 * cases from that order and compares them with what the APIs report. The view-model class feeds
 * actions in and records what reaches the listener and the analytics tracker, and the last class
 * calls toFrequency directly.
 */
package autoorder

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Parameters
import app.autoorder2.Frequency
import app.autoorder2.toFrequency
import app.autoorder7.FrequencyValue
import app.autoorder7.GetAutoOrderDeliveryDatesUseCase
import app.deliveryschedule.DeliveryScheduleNavArgs
import app.deliveryschedule.DeliveryScheduleViewModel
import app.deliveryschedule.OrderScreenAction
import app.di5.ApplicationComponentImpl
import app.order.domain.GetAutoOrderPatternDetailsUseCase
import app.order.gotocart.GoToCartAction
import app.order.gotocart.GoToCartViewModel
import app.order.payment.GetOrderDetailsCoroutine
import app.order.payment.RepeatOrderCoroutine
import app.screens.AutoOrderScreenListener
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.FrequencyType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import stubs.backend.StubBackend

/** the auto-order and order repositories as the root component provides them, signed in on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AutoOrdersOnStubBackendTest {

    private val backend = StubBackend().start()
    /**
     * The environment is set inside also, before the token initializer below runs, because field
     * initializers run in order and the auth calls need the stub's url.
     */
    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>()).also {
        it.apiEnvironmentRepository().setApiEnvironment(backend.url)
    }
    /**
     * Signs up at construction, so every test here starts signed in. The code goes to the device,
     * then the same device id and the code sign the user up, and the tokens are saved before one
     * is read.
     */
    private val token: String = runBlocking {
        val device = root.tokenManager().getDeviceId()
        root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 555-44-33"))
        // The confirmation code is taken as the text after the last ": " of the stub's newest log
        // line. The phone is sent formatted at first and as bare digits here.
        root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79995554433", backend.log.last().substringAfterLast(": "))))
        // withToken hands its block the current token; returning it unchanged keeps that token as
        // the raw string the API calls below take.
        root.tokenManager().withToken { it }
    }

    /**
     * Runs after each test, so a failed assertion still shuts the stub down.
     */
    @After
    fun stop() = backend.stop()

    /** Orders the cart with auto-order on (every 2 weeks on Wednesday), to be picked up at the first store offered. */
    private suspend fun orderTheCartEveryTwoWeeks(): Int {
        // Adds one of product 1011, then takes the first recipient, the first pickup scenario paid
        // in cash and that scenario's first store. Each first() throws if the stub offers none,
        // and the two !! fail on null delivery dates or payment id. Returns the created order's
        // id. DAY_WEEK 3 with PERIOD_WEEK 2 is what the first test reads back as Wednesday every 2
        // weeks.
        val orders = root.ordersApi()
        root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))
        val recipient = root.stockChecker().getProfileRecipients(token).first()
        val scenario = orders.getOrderScenarios(token, "").scenarios
            .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == "cash" }
        val store = orders.getOrderPickups(token, scenario.delivery.id).first()
        return orders.createOrder(token, "", OrderCreateBody(
            deliveryDate = scenario.deliveryDates!!.first().date, deliveryDatesInterval = null, needChange = null,
            frequency = listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 3), FrequencyResponse(FrequencyType.PERIOD_WEEK, 2)),
            timeIntervalId = null, deliveryId = scenario.delivery.id, recipientId = recipient.id, addressId = null,
            notificationTypeId = scenario.notificationType.first().id, paymentTypeId = scenario.paymentType.id!!,
            pickupTerminalId = store.id, comment = null, contactLessDelivery = null)).id
    }

    /**
     * Covers one pattern's whole life: created by the order, paused, queried through use cases,
     * asked for monthly dates, then deleted.
     */
    @Test
    fun anOrderPlacedWithAutoOrderOnBecomesAnActivePatternThatCanBeStoppedAndDeleted() = runBlocking<Unit> {
        val orderId = orderTheCartEveryTwoWeeks()
        val repository = root.autoOrdersRepository()

        // single() also asserts the order produced exactly one pattern, and the pattern holds
        // exactly that one order.
        val pattern = repository.getAutoOrderPatterns().single()
        assertEquals(AutoOrderStatus.ACTIVE, pattern.status)
        assertEquals(orderId, pattern.orders.single().id)
        assertEquals(Frequency.ByDayOfWeek(DayOfWeek.WEDNESDAY, 2), pattern.frequency.toFrequency())

        // editAutoOrderStatus returns the updated pattern, so its status shows the server's answer
        // without a second fetch.
        assertEquals(AutoOrderStatus.NOT_ACTIVE, repository.editAutoOrderStatus(pattern.id, AutoOrderStatus.NOT_ACTIVE).status)
        // The use case hands back the domain Frequency, which is why it is compared with
        // ByDayOfWeek rather than the raw response list.
        val details = GetAutoOrderPatternDetailsUseCase(repository).getPatternDetails(pattern.id)
        assertEquals(AutoOrderStatus.NOT_ACTIVE, details.status)
        assertEquals(Frequency.ByDayOfWeek(DayOfWeek.WEDNESDAY, 2), details.frequency)
        assertEquals(OrderStatusCode.CREATED, details.orders.single().orderStatus.code)
        // The pattern's copy of the order must carry the same receipt total as the order API's own
        // details.
        assertEquals(root.ordersApi().getOrderDetails(token, "", orderId).receipt.totalPrice, details.orders.single().receipt.totalPrice)

        // The use case is invoked as a function with a DAY_MONTH value of 15. Characters 8 and 9
        // are the day in a year-month-day date, so each date must fall on the 15th.
        val monthly = GetAutoOrderDeliveryDatesUseCase(repository)(pattern.id, arrayListOf(FrequencyValue(FrequencyType.DAY_MONTH, listOf(15))))
        assertTrue(monthly.isNotEmpty() && monthly.all { it.date.substring(8, 10) == "15" })
        // Comparing with a sorted copy asserts the dates come ascending; plain string order
        // matches date order for that form.
        assertEquals(monthly.map { it.date }.sorted(), monthly.map { it.date })

        // After deletion the list no longer has the pattern, yet its details still load, now with
        // DELETED status.
        repository.deleteAutoOrder(pattern.id)
        assertTrue(repository.getAutoOrderPatterns().isEmpty())
        assertEquals(AutoOrderStatus.DELETED, repository.getAutoOrderPatternDetails(pattern.id).status)
    }

    /**
     * Both coroutines are reached through the repository's own token manager, not the token field.
     */
    @Test
    fun anOrdersDetailsAndItsRepeatGoThroughTheOrdersRepositoryWithTheUsersToken() = runBlocking<Unit> {
        val orderId = orderTheCartEveryTwoWeeks()
        val ordersRepository = root.ordersRepository()

        // The bound invoke is passed as withToken's block, so the manager supplies the token the
        // coroutine sends.
        val details = ordersRepository.tokenManager.withToken(GetOrderDetailsCoroutine(ordersRepository, orderId)::invoke)
        assertEquals(orderId, details.id)
        assertEquals(OrderStatusCode.CREATED, details.orderStatus.code)

        ordersRepository.tokenManager.withToken(RepeatOrderCoroutine(ordersRepository, orderId)::invoke)
        // After the repeat the cart must hold exactly one line whose count is 1, the count the
        // order was placed with.
        assertEquals(1, root.cartApi().getCart(token).cartProducts.single().countInCart)
    }
}

/** The order coordinator's calls, recorded (its implementation, the tab's coordinator, is not in the build yet). */
private class RecordingCoordinator : AutoOrderScreenListener {
    /**
     * Each callback appends one string, in call order, so a test compares the whole sequence with
     * one list.
     */
    val calls = mutableListOf<String>()
    override fun onTitleChanged(title: String) { calls += "title $title" }
    override fun onItemSelected(position: Int, item: String) { calls += "open $position \"$item\"" }
    override fun onBackPressed() { calls += "back" }
    override fun onSaveClicked() { calls += "save" }
    override fun onCancelClicked() { calls += "cancel" }
    /**
     * Records only the order id; the title is dropped.
     */
    override fun onOrderUpdated(orderId: Int, title: String) { calls += "updated $orderId" }
}

/** The delivery-schedule sheet opens the tapped order; the go-to-cart sheet's repeat leaves for the cart. */
@RunWith(RobolectricTestRunner::class)
class OrderSheetsViewModelTest {

    /**
     * No stub backend is started here and the environment is left as the component sets it.
     */
    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun aTappedDeliveryOpensItsOrderUnderThePreviousTitleOrNone() {
        val coordinator = RecordingCoordinator()
        // The second argument becomes the title passed with the opened order; null reaches the
        // listener as an empty string, as the expected list shows.
        DeliveryScheduleViewModel(DeliveryScheduleNavArgs(null, "Автозаказ №1"), root.errorHandler(), coordinator)
            .handleAction(OrderScreenAction.OpenOrderScreen(42))
        DeliveryScheduleViewModel(DeliveryScheduleNavArgs(null, null), root.errorHandler(), coordinator)
            .handleAction(OrderScreenAction.OpenOrderScreen(7))
        assertEquals(listOf("open 42 \"Автозаказ №1\"", "open 7 \"\""), coordinator.calls)
    }

    @Test
    fun repeatingTheOrderInTheCartGoesBack() {
        val coordinator = RecordingCoordinator()
        val events = mutableListOf<String>()
        // The one tracker keeps only each event's name, so the assertion checks which events fire
        // and in what order.
        val analytics = AnalyticsDispatcher(setOf(object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) { events += event.name }
            override fun updateGlobalParameters(parameters: Parameters) = Unit
        }), emptySet())
        // RepeatCart must call back once and send one analytics event, nothing more.
        GoToCartViewModel(root.errorHandler(), coordinator, analytics).handleAction(GoToCartAction.RepeatCart)
        assertEquals(listOf("back"), coordinator.calls)
        assertEquals(listOf("order.repeat.cart"), events)
    }
}

/** The frequency rule the auto-order screens rest on: a weekday needs its period, days of the month come sorted and distinct. */
class FrequencyMappingTest {
    /**
     * No Robolectric runner: toFrequency is plain Kotlin on response objects.
     */
    @Test
    fun aWeekdayWithoutItsPeriodIsRefusedAndDaysOfTheMonthAreSortedAndDistinct() {
        // A DAY_WEEK entry without PERIOD_WEEK, and an empty list, both make toFrequency throw
        // IllegalStateException instead of returning a default.
        assertThrows(IllegalStateException::class.java) { listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 1)).toFrequency() }
        assertThrows(IllegalStateException::class.java) { emptyList<FrequencyResponse>().toFrequency() }
        // Input 15, 1, 15 becomes ByDaysInMonth of 1 and 15: duplicates dropped and days sorted.
        val days = listOf(15, 1, 15).map { FrequencyResponse(FrequencyType.DAY_MONTH, it) }.toFrequency()
        assertEquals(Frequency.ByDaysInMonth(listOf(1, 15)), days)
    }
}
