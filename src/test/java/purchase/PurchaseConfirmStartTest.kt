package purchase

import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.lifecycle.Scopes
import app.parcel2.ParcelableInt
import myorders.MyOrdersFragment
import app.purchase.PurchaseFragment
import app.teltevel.ui.TelteVelBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import formatting.format
import purchase.nav.PurchaseConfirmScreen
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabContainerFragment
import tabcontainer.TabType

/**
 * The order-placed screen of a just placed order. Nothing built opens it yet (the order form and the
 * payment flow's openers are listed), so the test opens it as they do: PurchaseConfirmScreen(order id) on the current tab.
 * A card-online order waits for payment: its cost on the pay button, and paying registers the card payment on the stub.
 * A cash order is placed: "Заказ оформлен", and "История заказов" opens My orders with the order.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseConfirmStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /** The signed-in session orders product 1011 for pickup, paid by [payment] (a payment type's code); gives the order. */
    private fun placeOrder(root: ApplicationComponentImpl, payment: String) = autoorder.placePickupOrder(root, paymentCode = payment)

    private fun screen(activity: androidx.fragment.app.FragmentActivity) =
        Screen.fragments(activity).filterIsInstance<PurchaseConfirmFragment>().lastOrNull()?.view

    @Test
    fun placedOrdersWaitForPaymentOrGoToOrdersHistory() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-23-23")

        // A card-online order waits for payment: its cost on the pay button; paying registers the card payment.
        val card = placeOrder(root, "bankCardOnline").id
        root.navigationState.currentRouter().sendMessage(PurchaseConfirmScreen(ParcelableInt(card)))
        val stubOrder = backend.sessions.users.single { it.phone != null }.orders.single { it["id"] == card }
        Screen.idle(30000) { Snapshot.sendApplyNotifications(); screen(activity)?.let { "Заказ ждёт оплаты" in Screen.texts(it) } == true }
        val cost = (stubOrder["receipt"] as Map<*, *>)["totalPrice"].let { (it as Number).toInt() }.format()
        val pay = "Оплатить $cost ₽"
        assertTrue(Screen.texts(screen(activity)!!).toString(), pay in Screen.texts(screen(activity)!!) && "Изменить способ оплаты" in Screen.texts(screen(activity)!!))
        // under the buttons, the order's block: "Ближайший заказ" with the order's delivery day.
        val day = app.ui.util.DateFormatter.format(checkout.model.DeliveryDate(java.time.LocalDate.parse(stubOrder["deliveryDate"].toString().take(10))), app.ui.view.DateFormatStyle.SHORT_MONTH_WITH_DAY)
        assertTrue(Screen.texts(screen(activity)!!).toString(), "Ближайший заказ" in Screen.texts(screen(activity)!!) && day in Screen.texts(screen(activity)!!))
        assertTrue(Screen.tap(screen(activity)!!, pay))
        Screen.idle(10000) { stubOrder["purchase"] != null }
        assertEquals("card", stubOrder["purchase"])
        // the registered payment's page opens (the payment screen on the bank's form).
        fun page() = Screen.fragments(activity).filterIsInstance<PurchaseFragment>().firstOrNull()?.view?.let { v -> Screen.views(v).filterIsInstance<android.webkit.WebView>().single() }
        Screen.idle(10000) { page() != null }
        assertEquals("${backend.url}bank/form/$card/", org.robolectric.Shadows.shadowOf(page()).lastLoadedUrl)
        root.navigationState.currentRouter().sendPing()
        Screen.idle()

        // an SBP order registers its fast payment at once and shows the bank sheet.
        val sbp = placeOrder(root, "Sbp").id
        root.navigationState.currentRouter().sendMessage(PurchaseConfirmScreen(ParcelableInt(sbp)))
        Screen.idle(30000) { Screen.fragments(activity).any { it is TelteVelBottomSheet } }
        assertEquals("sbp", backend.sessions.users.single { it.phone != null }.orders.single { it["id"] == sbp }["purchase"])

        // A cash order is placed (no payment to wait for); "История заказов" opens My orders with it.
        val cash = placeOrder(root, "cash").id
        root.navigationState.currentRouter().sendMessage(PurchaseConfirmScreen(ParcelableInt(cash)))
        Screen.idle(30000) { Snapshot.sendApplyNotifications(); screen(activity)?.let { "История заказов" in Screen.texts(it) } == true }
        val texts = Screen.texts(screen(activity)!!)
        assertTrue(texts.toString(), "Заказ оформлен" in texts && "Продолжить покупки" in texts)
        assertTrue(Screen.tap(screen(activity)!!, "История заказов"))
        fun orders() = Screen.fragments(activity).filterIsInstance<MyOrdersFragment>().firstOrNull()?.view
        fun listed() = orders()?.let { v -> Screen.texts(v).let { "Создан" in it && it.any { t -> t.startsWith(cost) } } } == true
        Screen.idle(20000) { listed() }
        assertTrue(orders()?.let { Screen.texts(it).toString() }, listed())

        // Placed on the Cart tab, "Продолжить покупки" ends the checkout: the Cart tab back at its root, the Catalog tab shown.
        assertTrue(Screen.tap(activity.window.decorView, "Корзина", exact = true))
        Screen.idle(3000)
        root.navigationState.currentRouter().sendMessage(PurchaseConfirmScreen(ParcelableInt(cash)))
        Screen.idle(30000) { Snapshot.sendApplyNotifications(); screen(activity)?.let { "Продолжить покупки" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(screen(activity)!!, "Продолжить покупки"))
        Screen.idle(3000)
        val tabs = Screen.fragments(activity).filterIsInstance<TabContainerFragment>()
        assertEquals(TabType.CATALOG, tabs.single { !it.isHidden }.tab)
        assertEquals(1, tabs.single { it.tab == TabType.CART }.childFragmentManager.backStackEntryCount)
        controller.pause().stop().destroy()
    }
}
