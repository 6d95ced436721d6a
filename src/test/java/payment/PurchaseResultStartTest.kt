package payment

import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.purchase.PurchaseFragment
import app.callcenter2.CallCenterFragment
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchaseresult.PurchaseResultFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * #25: the Catalog home's slide of an order paid by card online, "Оплатить", the payment screen; the bank's return
 * address ends the payment and the purchase flow opens the purchase result, which asks the stub: unpaid, the failure and
 * its retry (the payment page again); paid (StubBackend.markPaid), the success.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseResultStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theResultShowsTheFailureThenTheSuccess() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-25-26")
        val order = placePickupOrder(root, paymentCode = "bankCardOnline")
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); "Оплатить" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Оплатить"))

        fun payment() = Screen.fragments(controller.get()).filterIsInstance<PurchaseFragment>().firstOrNull()?.view
        fun returnFromBank() {
            Screen.idle(15000) { payment()?.let { Screen.views(it).filterIsInstance<WebView>().firstOrNull() } != null }
            val page = Screen.views(payment()!!).filterIsInstance<WebView>().single()
            shadowOf(page).webViewClient.doUpdateVisitedHistory(page, "${backend.url}bank/form/${order.id}/success/", false)
        }
        fun result() = Screen.fragments(controller.get()).filterIsInstance<PurchaseResultFragment>().lastOrNull()?.view
        fun shows(text: String) = result()?.let { text in Screen.texts(it) } == true

        // s14: a payment the bank still processes: the result's help opens the call center of the user's city.
        val stubOrder = backend.sessions.users.single { it.phone != null }.orders.single { it["id"] == order.id } as MutableMap<String, Any?>
        stubOrder["bankProcessing"] = true
        returnFromBank()
        Screen.idle(15000) { shows("Оплата обрабатывается") }
        fun help() = Screen.fragments(controller.get()).filterIsInstance<CallCenterFragment>().firstOrNull { it.dialog?.isShowing == true }
        assertTrue(Screen.tap(result()!!, "Помощь"))
        Screen.idle(10000) { help()?.let { "Позвонить" in Screen.texts(it.requireDialog().window!!.decorView) } == true }
        assertTrue(help()?.let { "Позвонить" in Screen.texts(it.requireDialog().window!!.decorView) } == true)
        help()!!.dismiss()
        stubOrder["bankProcessing"] = false // the result asks again (every 10 s)

        // Unpaid: the failure, whose retry registers the payment again and opens its page.
        Screen.idle(25000) { shows("Не удалось оплатить заказ") }
        assertTrue(result()?.let { Screen.texts(it).toString() }, shows("Не удалось оплатить заказ"))
        assertTrue(Screen.tap(result()!!, "Повторить оплату"))
        // Paid (the bank's answer): the success.
        Screen.idle(15000) { payment() != null }
        backend.markPaid(order.id)
        returnFromBank()
        Screen.idle(15000) { shows("Заказ оплачен") }
        assertTrue(result()?.let { Screen.texts(it).toString() }, shows("Заказ оплачен"))
        controller.pause().stop().destroy()
    }
}
