/*
 * Runs the app's Retrofit API interfaces against a stub backend started per test instance: cart
 * checkout, card payment registration and one enum adapter round trip. One Moshi instance with the
 * model enums' adapters feeds both the converter and the AuthErrorMapper interceptor. The token is
 * obtained while the instance is built, by registering a device, requesting a code and signing up
 * with that code, so each test begins as a signed-up user. The tests fill the cart and then call
 * orderTheCart, which picks a recipient, a pickup scenario for a payment code and a store before
 * creating the order.
 */
package petshop.network.api

import api.PurchaseApi
import app.network.AuthErrorMapper
import app.device.DeviceApiImpl
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.request.RegisterPurchaseBody
import ru.teldevex.petshop.network.models.response.UpcomingOrderResponse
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
import stubs.backend.StubBackend

/** Orders and their payment through the app's API clients on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersOnStubBackendTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own started backend;
     * stop() ends it after the test.
     */
    private val backend = StubBackend().start()
    /**
     * The last test reads PetshopPickupPointType through this same instance, so it checks the
     * adapter exactly as it is registered here.
     */
    private val moshi = Moshi.Builder().add(CartProductType.JsonAdapter()).add(AutoOrderStatusType.JsonAdapter())
        .add(InformerType.JsonAdapter()).add(ReducePriceReasonType.JsonAdapter()).add(DeliveryType.JsonAdapter())
        .add(NotificationType.JsonAdapter()).add(OrderStatusCode.JsonAdapter()).add(LegacyOrderType.JsonAdapter())
        .add(TerminalType.JsonAdapter()).add(PetshopPickupPointType.JsonAdapter()).add(AutoOrderStatus.JsonAdapter())
        .add(FrequencyType.JsonAdapter()).add(OrderType.JsonAdapter())
        .add(CodeConfirmationType.JsonAdapter()).build()
    /**
     * Every call goes to the stub's url, and AuthErrorMapper parses error bodies with the same
     * Moshi as the converter.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.url)
        .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    private val cart = retrofit.create(CartApi::class.java)
    private val orders = retrofit.create(OrdersApi::class.java)
    /**
     * The order of steps matters. The device id from registration goes into both auth calls, and
     * the code request must come before signup because the code is read back from the stub's log.
     */
    private val token = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        val device = DeviceApiImpl(auth).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId
        auth.sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 765-43-21"))
        // The code is whatever follows the last ": " in the backend's newest log line, so nothing
        // may be logged between the code request and this read. The phone is the same number, in
        // digits only.
        auth.signupWithCode(device, PhoneWithCodeBody("79997654321", backend.log.last().substringAfterLast(": "))).accessToken.value
    }

    @After
    fun stop() = backend.stop()

    /** Orders the cart for the user (the first profile recipient), to be picked up at the first store offered, paid the given way. */
    private suspend fun orderTheCart(paymentCode: String): UpcomingOrderResponse {
        // first() throws when the profile has no recipients, so the test fails here rather than at
        // order creation.
        val recipient = retrofit.create(StockChecker::class.java).getProfileRecipients(token).first()
        // Takes the first scenario whose delivery is PICKUP and whose payment type code equals
        // paymentCode. If no scenario matches, first throws.
        val scenario = orders.getOrderScenarios(token, "").scenarios
            .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == paymentCode }
        // Lists the stores for the chosen scenario's delivery id and takes the first one offered.
        val store = orders.getOrderPickups(token, scenario.delivery.id).first()
        // Only the fields a pickup order uses are filled: the first offered date (the !! requires
        // the scenario to have dates), the first notification type, the payment type id and the
        // store as the terminal. Address, interval and frequency are null.
        return orders.createOrder(token, "", OrderCreateBody(
            deliveryDate = scenario.deliveryDates!!.first().date, deliveryDatesInterval = null, needChange = null, frequency = null,
            timeIntervalId = null, deliveryId = scenario.delivery.id, recipientId = recipient.id, addressId = null,
            notificationTypeId = scenario.notificationType.first().id, paymentTypeId = scenario.paymentType.id!!,
            pickupTerminalId = store.id, comment = null, contactLessDelivery = null))
    }

    @Test
    fun anOrderOfTheCartEmptiesItAndAppearsInMyOrdersWithTheCartsTotal() = runBlocking {
        // The total is read from the receipt returned by the add call for two of product 1011, and
        // is later compared with the order's cost.
        val total = cart.addCartProduct(token, "", AddToCartBody(productId = 1011, count = 2)).cart.receipt.totalPrice

        val order = orderTheCart("cash")

        assertTrue(cart.getCart(token).cartProducts.isEmpty())
        // single() in the checks below fails if the stub lists more than one order, which
        // complements the totalCount of 1.
        val mine = orders.getMyOrders(token, 0, null, userToken = "")
        assertEquals(1, mine.totalCount)
        assertEquals(order.id, mine.orders.single().id)
        assertEquals(total, mine.orders.single().cost)
        assertEquals(OrderStatusCode.CREATED, mine.orders.single().orderStatus.code)
    }

    @Test
    fun aCardPaymentGoesToTheBankFormOnTheServerAndTheOrderWaitsUnpaidUntilMarkedPaid() = runBlocking {
        cart.addCartProduct(token, "", AddToCartBody(productId = 1021, count = 1))
        // "bankCardOnline" selects the scenario paid by card instead of cash.
        val order = orderTheCart("bankCardOnline")

        // The payment form must be served by the stub itself, since its URL starts with the
        // backend's url.
        assertTrue(retrofit.create(PurchaseApi::class.java).registerPurchase(token, RegisterPurchaseBody(order.id)).paymentUrl.startsWith(backend.url))
        val unpaid = orders.getOrderDetails(token, "", order.id)
        assertFalse(unpaid.paid)
        assertEquals(OrderStatusCode.WAITING_PAYMENT, unpaid.orderStatus.code)

        // Marks the order paid on the stub directly, without any API call; the next details
        // request must then report it as paid.
        backend.markPaid(order.id)
        assertTrue(orders.getOrderDetails(token, "", order.id).paid)
    }

    /** A pickup point's type as the server names it (as it names a terminal's), both ways. */
    @Test
    fun aWarehousePickupPointTypeIsReadAndWrittenAsTheServerNamesIt() {
        val adapter = moshi.adapter(PetshopPickupPointType::class.java)
        assertEquals(PetshopPickupPointType.WAREHOUSE, adapter.fromJson("\"warehouse\""))
        assertEquals("\"warehouse\"", adapter.toJson(PetshopPickupPointType.WAREHOUSE))
    }
}
