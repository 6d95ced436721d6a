package orderform2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cart.usecases.CreateOrderUseCase
import app.checkout.CheckoutState
import app.checkout.OrderFormAdapter
import app.cart.usecases.GetOrderFormDataUseCase
import app.lifecycle.Scopes
import app.order3.OrderSelectedDataInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import start.Screen
import stubs.backend.StubBackend

/**
 * #15: the cart's "Оформить заказ" opens the order form, which loads the stub's form data (filled from the user's
 * previous order) and shows its rows; the form's "Оформить заказ" places the order on the stub, empties the cart and shows
 * the order's result screen.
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
        runBlocking {
            // an earlier pickup order, paid in cash: the stub fills the next form from it
            root.cartRepository().addToCart(null, 1011, 1)
            val scenario = GetOrderFormDataUseCase(root.ordersRepository())(LegacyOrderType.DEFAULT).scenarios
                .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == "cash" }
            val store = root.ordersApi().getOrderPickups(token, scenario.delivery.id).first()
            val recipient = root.stockChecker().getProfileRecipients(token).first()
            CreateOrderUseCase(root.ordersRepository())(OrderSelectedDataInfo(null, scenario.delivery.id, recipient.id, null,
                scenario.notificationType.first().id, scenario.paymentType.id, store.id, null, null),
                scenario.deliveryDates!!.first().date!!.date.toString(), null, null)
            root.cartRepository().addToCart(null, 1011, 2)
        }
        assertEquals(1, orders())
        val window = controller.get().window.decorView
        fun form() = Screen.fragments(controller.get()).filterIsInstance<OrderFormFragment>().firstOrNull { it.isVisible }

        assertTrue(Screen.tap(window, "Корзина"))
        // the cart's list scrolled down to its order button
        Screen.idle(15000) {
            Screen.texts(window).any { "Оформить заказ" in it } || false.also {
                // its semantics give no row count (-1): the last index that scrolls
                Screen.nodes(window).firstOrNull { SemanticsProperties.CollectionInfo in it.config }?.config
                    ?.getOrNull(SemanticsActions.ScrollToIndex)?.action?.let { scroll -> (20 downTo 0).firstOrNull { runCatching { scroll(it) }.isSuccess } }
            }
        }
        assertTrue(Screen.tap(window, "Оформить заказ"))
        // the form loaded from the stub: the recipient, the delivery types with their prices, the earlier order's pickup point
        Screen.idle(15000) { form()?.view?.let { v -> "Самовывоз" in Screen.texts(v) } == true }
        val view = form()!!.requireView()
        assertTrue(Screen.texts(view).toString(), Screen.texts(view).containsAll(listOf("Покупатель", "Курьером", "Самовывоз", "Москва, ул. Тверская, д. 12")))
        val list = Screen.views(view).filterIsInstance<RecyclerView>().first()
        // the payment row: the earlier order's payment type
        val payment = (list.adapter as OrderFormAdapter).currentList.indexOfFirst { it is CheckoutState.PaymentData }
        Screen.idle(15000) { "Наличными при получении" in Screen.texts(view) || false.also { list.scrollToPosition(payment) } }
        assertTrue(Screen.texts(view).toString(), "Наличными при получении" in Screen.texts(view))
        // the list scrolled down to its submit button, which places the order
        Screen.idle(15000) { "Оформить заказ" in Screen.texts(view) || false.also { list.scrollToPosition(list.adapter!!.itemCount - 1) } }
        assertTrue(Screen.tap(view, "Оформить заказ"))
        Screen.idle(15000) { orders() == 2 }
        assertEquals(2, orders())
        // the form's router (navigation.tabs.MainFlowCoordinator) opens the cash order's result: placed, sent for processing
        Screen.idle(15000) { "Заказ оформлен" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).containsAll(listOf("Заказ оформлен", "Заказ передан в обработку")))
        // the stub's cart went into the order (the earlier order's pickup point), and the app's cart store is cleared after it
        Screen.idle(15000) { root.cartStore().getState().base.cartProducts.isEmpty() }
        assertTrue(runBlocking { root.cartApi().getCart(token).cartProducts.isEmpty() })
        assertTrue(root.cartStore().getState().base.cartProducts.isEmpty())
        controller.pause().stop().destroy()
    }
}
