package payment

import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.teltevel.ui.TelteVelBottomSheet
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * The Catalog home's slide of an order paid by fast payment (SBP): "Оплатить" registers the payment on the stub and
 * opens the bank list; a bank opens its app with the payment link (its scheme), and the app remembers the bank. The bank
 * list's address points at the stub, which has none: the code's own list is shown.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseSbpStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() {
        System.clearProperty("petshop.sbp.banks.url")
        backend.stop()
    }

    @Test
    fun aBankOfTheListOpensItsApp() {
        System.setProperty("petshop.sbp.banks.url", "${backend.url}proxyapp/c2bmembers.json")
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-24-25")
        val order = placePickupOrder(root, paymentCode = "Sbp")
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); "Оплатить" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Оплатить"))

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<TelteVelBottomSheet>().firstOrNull()?.dialog?.window?.decorView
        Screen.idle(15000) { sheet()?.let { "Сбербанк" in Screen.texts(it) } == true }
        assertEquals("sbp", backend.sessions.users.single { it.phone != null }.orders.single()["purchase"])
        assertTrue(Screen.tap(sheet()!!, "Сбербанк"))

        val opened = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("bank100000000111://127.0.0.1:${backend.port}/bank/sbp/${order.id}/", opened.dataString)
        Screen.idle(5000) { root.telteVelRepository().storable.get() == "ru.sberbankmobile" }
        assertEquals("ru.sberbankmobile", root.telteVelRepository().storable.get())
        controller.pause().stop().destroy()
    }
}
