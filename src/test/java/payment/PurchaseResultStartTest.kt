package payment

import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.parcel2.ParcelableInt
import app.purchase.PurchaseFragment
import app.callcenter2.CallCenterFragment
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchase.nav.PurchaseConfirmScreen
import purchaseresult.PurchaseResultFragment
import formatting.format
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import ru.teldevex.petshop.core_ui.order.OrderReceiptView
import start.Screen
import stubs.backend.PickupRoutes
import stubs.backend.StubBackend
import stubs.backend.int
import stubs.backend.obj
import stubs.backend.str
import tabcontainer.TabContainerFragment
import tabcontainer.TabType

/**
 * The Catalog home's slide of an order paid by card online, "Оплатить", the payment screen; the bank's return
 * address ends the payment and the purchase flow opens the purchase result, which asks the stub: unpaid, the failure and
 * its retry (the payment page again); paid (StubBackend.markPaid), the success with the order's receipt, delivery and recipient.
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
        // the order's placed screen stays on the Cart tab, where it was placed; the Catalog home's slide pays it
        assertTrue(Screen.tap(window, "Корзина", exact = true))
        Screen.idle(3000)
        root.navigationState.currentRouter().sendMessage(PurchaseConfirmScreen(ParcelableInt(order.id)))
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); "Заказ ждёт оплаты" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Каталог", exact = true))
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
        fun tabs() = Screen.fragments(controller.get()).filterIsInstance<TabContainerFragment>()
        // Back on another tab is that tab's (Профиль -> Мои заказы -> back: the Profile root), the screen left open stays
        fun backOnProfile(screen: () -> Any?) {
            val tab = tabs().single { !it.isHidden }.tab
            assertTrue(Screen.tap(window, "Профиль", exact = true))
            Screen.idle(10000) { Snapshot.sendApplyNotifications(); "Мои заказы" in Screen.texts(window) }
            assertTrue(Screen.tap(window, "Мои заказы"))
            Screen.idle(5000)
            controller.get().onBackPressedDispatcher.onBackPressed()
            Screen.idle(3000)
            assertEquals(TabType.PROFILE, tabs().single { !it.isHidden }.tab)
            assertTrue(Screen.texts(window).toString(), "Мои данные" in Screen.texts(window))
            assertTrue(Screen.tap(window, mapOf(TabType.CATALOG to "Каталог", TabType.CART to "Корзина")[tab]!!, exact = true))
            Screen.idle(3000)
            assertTrue(screen() != null)
        }

        // a payment the bank still processes: the result's help opens the call center of the user's city.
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
        backOnProfile(::payment)
        backend.markPaid(order.id)
        returnFromBank()
        Screen.idle(15000) { shows("Заказ оплачен") }
        assertTrue(result()?.let { Screen.texts(it).toString() }, shows("Заказ оплачен"))
        // The paid result offers no change of the payment type (it stands in the failed purchase group)
        assertTrue(result()?.let { Screen.texts(it).toString() }, !shows("Изменить способ оплаты"))
        // The order's receipt (OrderReceiptView: the stub order's total) and its delivery and recipient rows (OrderDetailItem:
        // the shop's pickup with the store's address, the recipient's name).
        val receipt = Screen.texts(Screen.views(result()!!).filterIsInstance<OrderReceiptView>().single())
        assertTrue(receipt.toString(), "${stubOrder["receipt"].obj().int("totalPrice")!!.format()} ₽" in receipt)
        val rows = Screen.views(result()!!).filterIsInstance<OrderDetailItem>().map { row -> Screen.texts(row).map { it.trim() } }
        val store = PickupRoutes.points(backend.data).single { it.store && it.id == stubOrder.int("terminalId") }
        assertEquals(rows.toString(), "Самовывоз из магазина", rows[0][0])
        assertTrue(rows.toString(), store.address.substringAfter(", ") in rows[0][1])
        assertEquals(rows.toString(), stubOrder["recipient"].obj().str("firstName"), rows[1][0].substringBefore(" "))
        backOnProfile(::result)
        // back leaves the result: the failure's, whose retry opened the payment, is not left under it
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(3000)
        assertTrue(Screen.fragments(controller.get()).map { it::class.simpleName }.toString(), result() == null)
        // a successful purchase's exit ends the checkout: the Catalog tab shown, the Cart tab back at its root (the cart)
        assertEquals(TabType.CATALOG, tabs().single { !it.isHidden }.tab)
        assertEquals(1, tabs().single { it.tab == TabType.CART }.childFragmentManager.backStackEntryCount)
        controller.pause().stop().destroy()
    }
}
