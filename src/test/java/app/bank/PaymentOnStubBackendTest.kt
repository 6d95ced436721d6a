/*
 * Pays for an order through the application root's payment use cases against the stub backend.
 * placeOrder signs up a new phone, fills the cart and creates a pickup order with the given
 * payment type. Each test then checks registration, the payment result and refusals, with the
 * stub's markPaid standing in for the bank's confirmation. Refusals arrive as ServerException with
 * an HTTP status.
 */
package app.bank

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.type.PayResultType
import stubs.backend.StubBackend

/** Paying a placed order through the root's purchase repository (card form, fast payment, result), on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class PaymentOnStubBackendTest {

    private val backend = StubBackend().start()
    /**
     * The root graph is built from the Robolectric application, and everything it supplies talks
     * to the stub once the environment is set.
     */
    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun stop() = backend.stop()

    /** Signs up, puts a product in the cart and places a pickup order paid online with [paymentTypeId]; its id. */
    private suspend fun placeOrder(paymentTypeId: Int): Int {
        // Must run before any API call, so requests reach the stub.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val tokens = root.tokenManager()
        val device = tokens.getDeviceId()
        root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 765-43-21"))
        // The code is read from the stub's newest log line right after it is sent, and the
        // resulting tokens are saved so withToken can use them.
        tokens.saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79997654321", backend.log.last().substringAfterLast(": "))))
        return tokens.withToken { token ->
            root.cartApi().addCartProduct(token, null, AddToCartBody(productId = 1011, count = 1))
            val terminal = root.ordersApi().getOrderPickups(token, 2).first().id
            val recipient = root.stockChecker().getProfileRecipients(token).first().id
            // The delivery argument 2 matches the one used to look up the pickup terminal above.
            root.ordersApi().createOrder(token, "", OrderCreateBody(null, null, null, null, null, 2, recipient, null, 1, paymentTypeId, terminal, null, null)).id
        }
    }

    @Test
    fun aCardPaymentGivesTheBankFormAndStaysUnpaidUntilTheBankConfirms() = runBlocking {
        val order = placeOrder(paymentTypeId = 1)
        val purchases = root.purchaseRepository()

        assertTrue(purchases.registerPurchase(order).paymentUrl.startsWith(backend.url))
        // Before the stub is told the order is paid, the result is ERROR.
        assertEquals(PayResultType.ERROR, purchases.getPurchaseResult(order).resultType)
        backend.markPaid(order)
        assertEquals(PayResultType.SUCCESS, purchases.getPurchaseResult(order).resultType)
        // Once the order is paid, registering it again is refused with status 400.
        val again = assertThrows(ServerException::class.java) { runBlocking { purchases.registerPurchase(order) } }
        assertEquals(400, again.httpStatusCode)
    }

    @Test
    fun aFastPaymentIsRegisteredOnlyForAnOrderPaidBySbp() = runBlocking {
        val order = placeOrder(paymentTypeId = 8)

        assertTrue(root.registerTelteVelUseCase().registerTelteVel(order).qrPayload.startsWith(backend.url))
        // An order created with payment type 8 is refused by card registration with status 400,
        // and stays unpaid.
        val wrongWay = assertThrows(ServerException::class.java) { runBlocking { root.registerPurchaseUseCase().registerPurchase(order) } }
        assertEquals(400, wrongWay.httpStatusCode)
        assertEquals(PayResultType.ERROR, root.purchaseRepository().getPurchaseResult(order).resultType)
    }
}
