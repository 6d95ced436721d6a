package order.presentation

import android.content.ClipboardManager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.base.viewmodel.StringResources
import app.brimezo.BrimeZoBottomSheet
import app.lifecycle.Scopes
import app.order.gotocart.GoToCartSheet
import app.factory.screens.OrderState
import addresses.OrderFormItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import app.order.view.OrderInfoView
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import ru.teldevex.petshop.core_ui.order.ProductImageListView
import ru.teldevex.petshop.feature_order.presentation.view.GoodsView
import formatting.format
import formatting.weightStringForFeature
import start.Screen
import autoorder.placePickupOrder
import stubs.backend.StubBackend
import stubs.backend.int
import stubs.backend.obj
import stubs.backend.str

/**
 * A signed-up user's active order on the Catalog home's slider opens the order's details (its number, status; the goods
 * row drawn by GoodsView: count and weight, images, price; the delivery, recipient and payment rows drawn by OrderDetailItem).
 * The goods' link opens the order's products sheet, whose heart puts a product in the favourites (the details' order follows it) and whose "Закрыть" closes it; the order, completed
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
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); Screen.texts(window).any { it.startsWith("Создан") } }
        backend.sessions.users.single { it.phone != null }.orders.single()["status"] = "completed"
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Создан"))

        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().firstOrNull()?.view
        Screen.idle(15000) { details()?.let { number in Screen.texts(it) } == true }
        val texts = details()?.let { Screen.texts(it) }
        // The header is OrderInfoView (OrderNumberDelegate): the number, the status chip, "Получен <day>" of a completed pickup.
        val header = Screen.views(details()!!).filterIsInstance<OrderInfoView>().single()
        assertEquals(texts.toString(), listOf("Выполнен", number), Screen.texts(header).filter { it == number || it == "Выполнен" })
        assertTrue(Screen.texts(header).toString(), Screen.texts(header).any { it.startsWith("Получен ") })
        // The number's tap copies it.
        assertTrue(Screen.tap(header, number))
        assertEquals(number, root.context().getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
        // The delivery, recipient and payment details are OrderDetailItem rows (OrderDetailFactory) of the stub's order:
        // a pickup of the shop itself (carrier 1: no carrier name; no address on this screen), its recipient, its payment.
        val stubOrder = backend.sessions.users.single { it.phone != null }.orders.single()
        assertEquals(1, backend.data.deliveries.single { it.int("id") == stubOrder.int("deliveryId") }.int("carrierId"))
        val recipient = stubOrder["recipient"].obj()
        val payment = backend.data.paymentTypes.single { it.int("id") == stubOrder.int("paymentTypeId") }
        val rows = Screen.views(details()!!).filterIsInstance<OrderDetailItem>().map { row -> Screen.texts(row).map { it.trim() } }
        assertEquals(listOf(
            listOf("Самовывоз из магазина"),
            listOf(StringResources.fullName(recipient.str("firstName"), recipient.str("lastName")),
                listOfNotNull(StringResources.formatPhone(recipient.str("phone")!!), recipient.str("email")).joinToString("\n")),
            listOf(payment.str("title")),
        ), rows)

        // The goods row (GoodsView, as GoodsDelegate binds it) shows the stub order's receipt: count and weight, the price.
        val receipt = stubOrder["receipt"].obj()
        val goods = Screen.views(details()!!).filterIsInstance<GoodsView>().single()
        assertEquals(2, receipt.int("productsCount"))
        assertTrue(Screen.texts(goods).toString(), Screen.texts(goods).containsAll(listOf(
            "2 товара, " + receipt.int("totalWeight")!!.weightStringForFeature("г", "кг"), (receipt.int("totalPrice")!! - receipt.int("deliveryCost")!!).format() + " ₽")))
        assertEquals(1, Screen.views(goods).filterIsInstance<ProductImageListView>().single().childCount)
        assertTrue(Screen.tap(goods, "Все товары"))
        fun products() = Screen.fragments(controller.get()).filterIsInstance<BrimeZoBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { products()?.let { "В избранное" in Screen.texts(it) } == true }
        assertTrue(products()?.let { Screen.texts(it) }.toString(), Screen.tap(products()!!, "В избранное"))
        val productId = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().single().orderViewModel!!.order!!.products.single().id
        val user = backend.sessions.users.single { it.phone != null }
        Screen.idle(15000) { productId in user.favorites }
        assertEquals(setOf(productId), user.favorites)
        // The details follow the favourites' broadcast (updateFavoriteState): their order info row's product is a favourite now.
        fun infoProduct() = (Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().single().orderViewModel!!.state as? OrderState.Content)
            ?.orderInfoList?.filterIsInstance<OrderFormItem.Info>()?.single()?.order?.products?.single()
        Screen.idle(5000) { infoProduct()?.hasFavorites == true }
        assertEquals(productId to true, infoProduct()?.let { it.id to it.hasFavorites })
        // The sheet's "Закрыть" closes it.
        assertTrue(Screen.tap(products()!!, "Закрыть"))
        Screen.idle(5000) { products() == null }
        assertTrue(products() == null)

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
