package cart

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.cart.exceptions.CartExceptionsFragment
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.request.AddAddressBody
import start.Screen
import stubs.backend.StubBackend

/**
 * The express cart holds more of a pack than is left in stock (the stub's stock of 1012 taken down to 2, as another
 * buyer's order takes it); the Cart tab's "Оформить заказ" opens the order form, whose load (GetInitialDataSuspend's express
 * branch: the stub's express form data gives each line's availableCount) hands the app's DialogCoordinator the lines short
 * in stock, and the exceptions sheet opens. It draws the fuller content (ExceptionsScreen: title, goods heading, the goods'
 * images with the count left) and its buttons: "check out anyway" and "later" close it, "change order" closes it and goes
 * back from the form to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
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
        fun sheet(): View? = Screen.fragments(controller.get()).filterIsInstance<CartExceptionsFragment>().firstOrNull()?.dialog?.window?.decorView
        // the Cart tab's express cart, its "Оформить заказ": the order form loads the express form data and opens the sheet
        fun open() {
            assertTrue(Screen.tap(window, "Корзина"))
            Screen.idle(15000) { Screen.texts(window).let { "Оформить заказ" in it && "Оформление заказа" !in it } }
            assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Оформить заказ"))
        }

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
            // the first two leave the form open: back to the cart, whose "Оформить заказ" loads the form again
            if (button != "Изменить заказ") { controller.get().onBackPressedDispatcher.onBackPressed(); open() }
        }
        // "Изменить заказ" went back from the form to the cart
        Screen.idle(15000) { Screen.texts(window).let { "Оформление заказа" !in it && "Оформить заказ" in it } }
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).let { "Оформление заказа" !in it && "Оформить заказ" in it })
        controller.pause().stop().destroy()
    }
}
