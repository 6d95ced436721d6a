package purchase

import actionhandler.EventSink
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import order.updates.OrderAction
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.type.PayResultType
import start.Screen
import stubs.backend.StubBackend

/**
 * The purchase result's rule (its screen is listed): a card-online order's purchase result is a failure while it is unpaid and a success
 * once paid (the stub's StubBackend.markPaid, the bank's answer); only a success posts the purchase on the order updates.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseResultTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun unpaidIsAFailureAndPaidASuccess() = runBlocking {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-25-25")
        val id = autoorder.placePickupOrder(root, paymentCode = "bankCardOnline").id
        val posted = mutableListOf<OrderAction>()
        @Suppress("UNCHECKED_CAST")
        val updates = object : EventSink<OrderAction> by (root.eventBroadcaster() as EventSink<OrderAction>) {
            override fun broadcast(event: OrderAction) { posted += event }
        }
        val useCase = GetPurchaseResultUseCase(root.purchaseRepository(), root.filterState(), updates)

        val unpaid = useCase(id, false)
        assertEquals(PayResultType.ERROR, unpaid.resultType)
        assertFalse(unpaid.isSuccessResult)
        assertTrue(posted.isEmpty())

        backend.markPaid(id)
        val paid = useCase(id, false)
        assertEquals(PayResultType.SUCCESS, paid.resultType)
        assertTrue(paid.isSuccessResult && paid.paid)
        assertEquals(listOf(id), posted.filterIsInstance<OrderAction.MakePurchase>().map { it.orderId })
    }
}
