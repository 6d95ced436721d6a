package order.presentation

import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.brimezo.BrimeZoBottomSheet
import app.lifecycle.Scopes
import app.order.gotocart.GoToCartSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import autoorder.placePickupOrder
import stubs.backend.StubBackend

/**
 * #27: a signed-up user's active order on the Catalog home's slider opens the order's details (its number, status, products).
 * #28: its products open the order's products sheet, whose heart puts a product in the favourites; the order, completed
 * meanwhile, is repeated from its details' bottom button: the cart gets its products, the
 * go-to-cart sheet shows, and its button goes back from the details.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCatalogsOrderSlideOpensTheOrdersDetails() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-27-27")
        val number = placePickupOrder(root, count = 2).orderNumber!!
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); number in Screen.texts(window) }
        backend.sessions.users.single { it.phone != null }.orders.single()["status"] = "completed"
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, number))

        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().firstOrNull()?.view
        Screen.idle(15000) { details()?.let { "Заказ № $number" in Screen.texts(it) } == true }
        val texts = details()?.let { Screen.texts(it) }
        assertTrue(texts.toString(), texts?.contains("Заказ № $number") == true)
        assertTrue(texts.toString(), texts!!.any { it.endsWith(", 2 шт.") })

        assertTrue(Screen.tap(details()!!, ", 2 шт."))
        fun products() = Screen.fragments(controller.get()).filterIsInstance<BrimeZoBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { products()?.let { "В избранное" in Screen.texts(it) } == true }
        assertTrue(products()?.let { Screen.texts(it) }.toString(), Screen.tap(products()!!, "В избранное"))
        val productId = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().single().orderViewModel!!.order!!.products.single().id
        val user = backend.sessions.users.single { it.phone != null }
        Screen.idle(15000) { productId in user.favorites }
        assertEquals(setOf(productId), user.favorites)

        assertTrue(texts.toString(), Screen.tap(details()!!, "Повторить заказ"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<GoToCartSheet>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "Товары заказа добавлены в корзину" in Screen.texts(it) } == true }
        assertTrue(sheet()?.let { Screen.texts(it) }.toString(), sheet() != null)
        assertEquals(listOf(2), backend.sessions.users.single { it.phone != null }.cart.lines.map { it.count })
        assertTrue(root.cartStore().getState().base.cartProducts.isNotEmpty())
        assertTrue(Screen.tap(sheet()!!, "Продолжить"))
        Screen.idle(10000) { details() == null }
        assertTrue(details() == null)
        controller.pause().stop().destroy()
    }
}
