/*
 * Checks the repeat button on a completed order in My orders. The test signs up, places a pickup
 * order of 3 units through the app, then marks the order completed directly in the stub's data. It
 * opens Profile and then Мои заказы and reads the row's delivery date, bonuses and quantity badge.
 * It taps "Повторить заказ" and then checks the go-to-cart sheet, the stub's cart line and the
 * app's cart store.
 */
package myorders

import androidx.test.core.app.ApplicationProvider
import app.dates.formatDate
import app.lifecycle.Scopes
import app.order.gotocart.GoToCartSheet
import app.profile.orders.OrdersTabFragment
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * My orders' repeat: Profile -> Мои заказы; a completed order's row shows its delivery date,
 * bonuses and product image and repeats it ("Повторить заказ"): the cart gets the order's products (the stub's
 * /orders/{id}/repeat/) and the go-to-cart sheet shows.
 */
@RunWith(RobolectricTestRunner::class)
class MyOrdersRepeatStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aCompletedRowRepeatsTheOrderIntoTheCart() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-26-29")
        // The count of 3 is what the "3 шт." badge and the repeated cart line must show.
        placePickupOrder(root, count = 3)
        val user = backend.sessions.users.single { it.phone != null }
        // Changes the stub's order status before My orders is opened, so the list loads it as
        // completed.
        user.orders.single()["status"] = "completed"
        // An empty cart at this point shows that the line found later was added by the repeat.
        assertTrue(user.cart.lines.isEmpty())
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        fun tab() = Screen.fragments(controller.get()).filterIsInstance<OrdersTabFragment>().firstOrNull { it.isResumed }?.view
        Screen.idle(20000) { tab()?.let { "Повторить заказ" in Screen.texts(it) } == true }
        // LocalDate.parse takes only the first ten characters, which must be an ISO date; the
        // app's formatDate then gives the text the row shows.
        val date = LocalDate.parse((user.orders.single()["deliveryDate"] as String).take(10)).formatDate()
        assertTrue(Screen.texts(tab()!!).toString(), "Ожидаемая доставка $date" in Screen.texts(tab()!!))
        // The bonuses it brings (MyOrderPricesView).
        assertTrue(Screen.texts(tab()!!).toString(), "+${user.orders.single()["addedBonuses"]}" in Screen.texts(tab()!!))
        // Its product's image and quantity badge (OrderHistoryProductImageListView).
        Screen.idle(10000) { "3 шт." in Screen.texts(tab()!!) }
        assertTrue(Screen.texts(tab()!!).toString(), "3 шт." in Screen.texts(tab()!!))
        assertTrue(tab()?.let { Screen.texts(it).toString() }, Screen.tap(tab()!!, "Повторить заказ"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<GoToCartSheet>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "Товары заказа добавлены в корзину" in Screen.texts(it) } == true }
        assertTrue(sheet() != null)
        // The stub's cart must hold one line with the order's 3 units.
        assertEquals(listOf(3), user.cart.lines.map { it.count })
        // The app's own cart store must also have products, not only the stub.
        assertTrue(root.cartStore().getState().base.cartProducts.isNotEmpty())
        controller.pause().stop().destroy()
    }
}
