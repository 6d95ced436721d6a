package cart

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.cart.exceptions.CartExceptionsFragment
import app.lifecycle.Scopes
import app.nav.args.CartArgs
import checkout.model.Product
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.request.AddAddressBody
import start.Screen
import stubs.backend.StubBackend

/**
 * #14: the express cart holds more of a pack than is left in stock (the stub's stock of 1012 taken down to 2, as another
 * buyer's order takes it); the exceptions sheet the order form opens for it (its showOutOfStock hands the app's
 * DialogCoordinator the lines short in stock; the order form itself, P11, is not in yet) draws the fuller content
 * (ExceptionsScreen: title, goods heading, the goods' images with the count left) and its buttons: "check out anyway",
 * "later" and "change order" each close it.
 */
@RunWith(RobolectricTestRunner::class)
class CartExceptionsStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun linesShortInStockOpenTheSheet() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-23-51")
        runBlocking {
            root.tokenManager().withToken { token ->
                val uuid = root.addressApi().queryAddressUuid(token, "Москва, Тверская 5", "ru").uuid
                assertTrue(root.postExpressAddressUseCase()(root.addressApi().addProfileAddress(token, AddAddressBody(uuid, null, null, null, null)).id))
            }
            root.cartRepository().addToExpressCart(1012, 3)
        }
        backend.data.variant(1012)!!.stock = 2
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { Screen.texts(window).any { "2 кг" in it } }

        // the lines the express cart can't give in full, as the order form's express branch picks them
        val short = runBlocking { root.cartRepository().getExpressCart() }.cartProducts
            .filterNot { it.availableCount != 0 && (it.countInCart ?: 0) <= it.availableCount }
            .map { Product(it.id.toString(), it.thumbnails.firstOrNull() ?: "", it.availableCount.toString()) }
        fun open() = runBlocking { root.dialogCoordinator().onEvent(CartArgs(CartArgs.Scenario.FewerGoodsInStock, short)) }
        fun sheet(): View? = Screen.fragments(controller.get()).filterIsInstance<CartExceptionsFragment>().firstOrNull()?.dialog?.window?.decorView

        open()
        Screen.idle(15000) { sheet()?.let { "2 шт." in Screen.texts(it) } == true }
        val texts = sheet()?.let(Screen::texts)
        assertTrue(texts.toString(), texts != null && "Некоторых товаров меньше, чем в корзине" in texts &&
            "Осталось в наличии" in texts && "2 шт." in texts && "Изменить заказ" in texts && "Позже" in texts)
        for (button in listOf("Оформить без них", "Позже", "Изменить заказ")) {
            Screen.idle(15000) { sheet()?.let { button in Screen.texts(it) } == true }
            assertTrue(button, Screen.tap(sheet()!!, button))
            Screen.idle(15000) { sheet() == null }
            assertTrue(button, sheet() == null)
            if (button != "Изменить заказ") open()
        }
        controller.pause().stop().destroy()
    }
}
