package orderform2

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutState
import app.checkout.OrderFormAdapter
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import formatting.format
import purchaseresult.PurchaseResultFragment
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import ru.teldevex.petshop.core_ui.order.OrderReceiptView
import stubs.backend.int
import stubs.backend.obj
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import start.Screen
import stubs.backend.StubBackend

/**
 * The cart's "Оформить заказ" opens the order form, which loads the stub's form data (filled from the user's
 * previous order) and shows its rows; the form's "Оформить заказ" places the order on the stub, empties the cart and shows
 * the order's result screen (back from it does not return to the form). On the way, its promo code row applies a code to the stub's cart.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFormStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCartsCheckoutOpensTheFormWhichPlacesTheOrder() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-15")
        val token = runBlocking { root.tokenManager().withToken { it } }
        fun orders() = runBlocking { root.ordersApi().getMyOrders(token, 1, null, userToken = "").totalCount }
        // an earlier pickup order, paid in cash (the stub fills the next form from it), then the Cart tab's "Оформить заказ"
        val view = OrderFormScreen.open(controller, root) { assertEquals(1, orders()) }.requireView()
        val window = controller.get().window.decorView
        // the form loaded from the stub: the recipient, the delivery types with their prices, the earlier order's pickup point
        assertTrue(Screen.texts(view).toString(), Screen.texts(view).containsAll(listOf("Покупатель", "Курьером", "Самовывоз", "Москва, ул. Тверская, д. 12")))
        val list = Screen.views(view).filterIsInstance<RecyclerView>().first()
        // the payment row: the earlier order's payment type
        val payment = (list.adapter as OrderFormAdapter).currentList.indexOfFirst { it is CheckoutState.PaymentData }
        Screen.idle(15000) { "Наличными при получении" in Screen.texts(view) || false.also { list.scrollToPosition(payment) } }
        assertTrue(Screen.texts(view).toString(), "Наличными при получении" in Screen.texts(view))
        // the promo code row: a typed code applied goes to the stub's cart, the row shows its title and cancel
        val promo = (list.adapter as OrderFormAdapter).currentList.indexOfFirst { it is CheckoutState.PromoCodeItem }
        Screen.idle(15000) { "Применить" in Screen.texts(view) || false.also { list.scrollToPosition(promo) } }
        Screen.views(Screen.views(view).filterIsInstance<PromocodeInputView>().single()).filterIsInstance<android.widget.EditText>().single().setText("ЗООМАГ10")
        assertTrue(Screen.tap(view, "Применить"))
        Screen.idle(15000) { "Отменить" in Screen.texts(view) }
        assertEquals("ЗООМАГ10", backend.sessions.users.single { it.phone != null }.cart.promoCode)
        assertTrue(Screen.texts(view).toString(), Screen.texts(view).any { "Скидка 10%" in it })
        // the list scrolled down to its submit button, which places the order
        Screen.idle(15000) { "Оформить заказ" in Screen.texts(view) || false.also { list.scrollToPosition(list.adapter!!.itemCount - 1) } }
        assertTrue(Screen.tap(view, "Оформить заказ"))
        Screen.idle(15000) { orders() == 2 }
        assertEquals(2, orders())
        // the form's router (navigation.tabs.MainFlowCoordinator) opens the cash order's result: placed, sent for processing
        Screen.idle(15000) { "Заказ оформлен" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).containsAll(listOf("Заказ оформлен", "Заказ передан в обработку")))
        // its receipt (OrderReceiptView, from the form's receipt: the stub order's total) and delivery row (OrderDetailItem: the pickup)
        val result = Screen.fragments(controller.get()).filterIsInstance<PurchaseResultFragment>().single().requireView()
        val stubOrder = backend.sessions.users.single { it.phone != null }.orders.last()
        val receipt = Screen.texts(Screen.views(result).filterIsInstance<OrderReceiptView>().single())
        assertTrue(receipt.toString(), "${stubOrder["receipt"].obj().int("totalPrice")!!.format()} ₽" in receipt && "Итого" in receipt)
        val rows = Screen.views(result).filterIsInstance<OrderDetailItem>().map { row -> Screen.texts(row).map { it.trim() } }
        assertTrue(rows.toString(), rows[0][0].startsWith("Самовывоз"))
        // its delivery timeline (DeliveryScheduleView): the order's one row under "Ближайшие доставки"
        assertTrue(Screen.texts(result).toString(), "Ближайшие доставки" in Screen.texts(result))
        assertEquals(1, Screen.views(result).filterIsInstance<ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView>().single().adapter!!.itemCount)
        // the stub's cart went into the order (the earlier order's pickup point), and the app's cart store is cleared after it
        Screen.idle(15000) { root.cartStore().getState().base.cartProducts.isEmpty() }
        assertTrue(runBlocking { root.cartApi().getCart(token).cartProducts.isEmpty() })
        assertTrue(root.cartStore().getState().base.cartProducts.isEmpty())
        // back from the result: the form closed as the order was placed, so not the used form
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(2000)
        assertTrue(Screen.fragments(controller.get()).map { it::class.simpleName }.toString(),
            Screen.fragments(controller.get()).none { it is OrderFormFragment || it is PurchaseResultFragment })
        controller.pause().stop().destroy()
    }
}
