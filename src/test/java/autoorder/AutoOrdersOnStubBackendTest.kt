package autoorder

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.autoorder2.Frequency
import app.autoorder2.toFrequency
import app.device.DeviceApiImpl
import app.network.AuthErrorMapper
import app.order.payment.GetOrderDetailsCoroutine
import app.order.payment.OrdersRepository
import app.order.payment.RepeatOrderCoroutine
import app.placemark.PlacemarkManager
import app.storage.ApiEnvironmentProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import auth.TokenManager
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import environment.ApiEnvironmentRepository
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.AuthApi
import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.CartProductType
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.FrequencyType
import ru.teldevex.petshop.network.models.type.InformerType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.OrderType
import ru.teldevex.petshop.network.models.type.PetshopPickupPointType
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType
import ru.teldevex.petshop.network.models.type.TerminalType
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend

/** P14/P13: the auto-order repository and the orders repository's calls through the app's Retrofit client on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AutoOrdersOnStubBackendTest {

    private val backend = StubBackend().start()
    private val moshi = Moshi.Builder().add(CartProductType.JsonAdapter()).add(AutoOrderStatusType.JsonAdapter())
        .add(InformerType.JsonAdapter()).add(ReducePriceReasonType.JsonAdapter()).add(DeliveryType.JsonAdapter())
        .add(NotificationType.JsonAdapter()).add(OrderStatusCode.JsonAdapter()).add(LegacyOrderType.JsonAdapter())
        .add(TerminalType.JsonAdapter()).add(PetshopPickupPointType.JsonAdapter()).add(AutoOrderStatus.JsonAdapter())
        .add(FrequencyType.JsonAdapter()).add(OrderType.JsonAdapter()).add(CodeConfirmationType.JsonAdapter()).build()

    @After
    fun stop() = backend.stop()

    private val module = AutoOrderHintModule()
    private val prefs = ApplicationPrefsProvider(module, Provider { ApplicationProvider.getApplicationContext<Context>() }).get() as SharedPreferences

    @Suppress("UNCHECKED_CAST")
    private val retrofit: Retrofit = run {
        val environment = ApiEnvironmentRepository(ApiEnvironmentProvider(module, Provider { prefs }).get() as b_2<String, String, String>)
        environment.setApiEnvironment(backend.url)
        Retrofit.Builder().baseUrl(environment.baseUrl("https://api-mobile.storefront.example/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }
    private val orders = retrofit.create(OrdersApi::class.java)
    private val token = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        val device = DeviceApiImpl(auth).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId
        auth.sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 555-44-33"))
        auth.signupWithCode(device, PhoneWithCodeBody("79995554433", backend.log.last().substringAfterLast(": "))).accessToken.value
    }

    /** The signed-in user's token, handed as the app's token manager hands it; nothing else is used here. */
    private val tokens = object : TokenManager {
        override suspend fun <T> withToken(block: suspend (accessToken: String) -> T): T = block(token)
        override suspend fun getRefreshToken() = error("unused")
        override suspend fun getDeviceId() = error("unused")
        override suspend fun postDeviceInfoAuth() = error("unused")
        override suspend fun postDeviceInfo() = error("unused")
        override fun getDeviceFingerprint() = error("unused")
        override suspend fun saveRenewTokens(response: ru.teldevex.petshop.network.models.response.RenewTokenResponse) = error("unused")
        override suspend fun clearAll() = error("unused")
        override suspend fun getStoredDeviceId() = error("unused")
    }
    /** The hint preference the repository is built with (a boolean preference of the app's prefs; the calls below don't read it). */
    private val repository = AutoOrdersRepository(module.provideEdgeToEdgeEnabledPreference(prefs), retrofit.create(AutoOrderApi::class.java), tokens)

    /** Orders the cart with auto-order on (every 2 weeks on Wednesday), to be picked up at the first store offered. */
    private suspend fun orderTheCartEveryTwoWeeks(): Int {
        retrofit.create(CartApi::class.java).addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))
        val recipient = retrofit.create(StockChecker::class.java).getProfileRecipients(token).first()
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

    @Test
    fun anOrderPlacedWithAutoOrderOnBecomesAnActivePatternThatCanBeStoppedAndDeleted() = runBlocking<Unit> {
        val orderId = orderTheCartEveryTwoWeeks()

        val pattern = repository.getAutoOrderPatterns().single()
        assertEquals(AutoOrderStatus.ACTIVE, pattern.status)
        assertEquals(orderId, pattern.orders.single().id)
        assertEquals(Frequency.ByDayOfWeek(DayOfWeek.WEDNESDAY, 2), pattern.frequency.toFrequency())

        assertEquals(AutoOrderStatus.NOT_ACTIVE, repository.editAutoOrderStatus(pattern.id, AutoOrderStatus.NOT_ACTIVE).status)
        assertEquals(AutoOrderStatus.NOT_ACTIVE, repository.getAutoOrderPatternDetails(pattern.id).status)

        repository.deleteAutoOrder(pattern.id)
        assertTrue(repository.getAutoOrderPatterns().isEmpty())
        assertEquals(404, assertThrows(HttpException::class.java) { runBlocking { repository.getAutoOrderPatternDetails(pattern.id) } }.code())
    }

    @Test
    fun anOrdersDetailsAndItsRepeatGoThroughTheOrdersRepositoryWithTheUsersToken() = runBlocking<Unit> {
        val orderId = orderTheCartEveryTwoWeeks()
        val ordersRepository = OrdersRepository(orders, tokens, PlacemarkManager(ApplicationProvider.getApplicationContext()))

        val details = tokens.withToken(GetOrderDetailsCoroutine(ordersRepository, orderId)::invoke)
        assertEquals(orderId, details.id)
        assertEquals(OrderStatusCode.CREATED, details.orderStatus.code)

        tokens.withToken(RepeatOrderCoroutine(ordersRepository, orderId)::invoke)
        assertEquals(1, retrofit.create(CartApi::class.java).getCart(token).cartProducts.single().countInCart)
    }
}

/** The frequency rule the auto-order screens rest on: a weekday needs its period, days of the month come sorted and distinct. */
class FrequencyMappingTest {
    @Test
    fun aWeekdayWithoutItsPeriodIsRefusedAndDaysOfTheMonthAreSortedAndDistinct() {
        assertThrows(IllegalStateException::class.java) { listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 1)).toFrequency() }
        assertThrows(IllegalStateException::class.java) { emptyList<FrequencyResponse>().toFrequency() }
        val days = listOf(15, 1, 15).map { FrequencyResponse(FrequencyType.DAY_MONTH, it) }.toFrequency()
        assertEquals(Frequency.ByDaysInMonth(listOf(1, 15)), days)
    }
}
