package payment

import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.purchase.PurchaseFragment
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import java.net.URL

/**
 * The Catalog home's slide of an order paid by card online: "Оплатить" opens the payment screen on the stub's bank
 * form; the form sent (the WebView's visit of its return address, which Robolectric's WebView doesn't make itself) pays
 * the order on the stub, the screen catches the return address and the purchase flow closes it (the result waits).
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theBankFormPaysTheOrderAndItsReturnIsCaught() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-24-24")
        val order = placePickupOrder(root, paymentCode = "bankCardOnline")
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); "Оплатить" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Оплатить"))

        fun screen() = Screen.fragments(controller.get()).filterIsInstance<PurchaseFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { Screen.views(it).filterIsInstance<WebView>().firstOrNull() } != null }
        assertTrue(Screen.texts(screen()!!).toString(), "Оплата заказа № ${order.orderNumber}" in Screen.texts(screen()!!))
        val page = Screen.views(screen()!!).filterIsInstance<WebView>().single()
        val form = shadowOf(page).lastLoadedUrl
        assertEquals("${backend.url}bank/form/${order.id}/", form)
        assertFalse(order.id in backend.paidOrders)

        // The form is sent as the WebView would: to its action, which the WebView then visits.
        val action = Regex("action=\"([^\"]+)\"").find(URL(form).readText())!!.groupValues[1]
        val returned = URL(URL(form), "$action?card=4111111111111111").also { it.readText() }.toString()
        assertTrue(order.id in backend.paidOrders)
        shadowOf(page).webViewClient.doUpdateVisitedHistory(page, returned, false)
        Screen.idle(10000) { screen() == null }
        assertTrue(screen() == null)
        controller.pause().stop().destroy()
    }
}
