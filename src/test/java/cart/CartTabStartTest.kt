package cart

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import ru.midabex.app.feature_product.screen.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabType

/**
 * The Cart tab shows the signed-in user's cart line from the stub backend; "+" and "−" change its amount there,
 * a tap on the line opens its product card, its heart marks it a favorite, "−" at one removes it (shown as removed until the screen starts again), then the empty cart shows its empty state, whose button goes to the Catalog tab.
 * The empty cart shows the stub's suggestions: a card's tap opens its product, its "В корзину" puts it in the stub's cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartTabStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCartTabShowsTheLineAndItsCounterChangesAndRemovesIt() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-77")
        // the product's 400 g pack, put in the cart through the app's cart repository
        runBlocking { root.cartRepository().addToCart(null, 1011, 1) }
        fun count() = runBlocking { root.cartRepository().getCart().cartProducts.singleOrNull()?.countInCart }
        val window = controller.get().window.decorView
        // the line's row (title, variant, price, amount) and whether its counter can be pressed (not while the cart updates)
        fun row() = Screen.texts(window).firstOrNull { "Сухой корм для взрослых кошек Indoor" in it }
        fun ready(button: String) = Screen.nodes(window).any { with(Screen) { it.label() } == button && SemanticsProperties.Disabled !in it.config }

        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { row() != null && ready("+") }
        assertTrue(Screen.texts(window).toString(), row()?.endsWith(" 1") == true)
        // the stub's informer above the line: its 690 ₽ are under the free delivery's 2000 ₽
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).any { it.startsWith("Бесплатная доставка Добавьте товаров на ") })
        // a tap on the line opens its product card; back returns to the cart
        assertTrue(Screen.tap(window, "Сухой корм для взрослых кошек Indoor"))
        fun card() = Screen.fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        Screen.idle(15000) { card()?.let { "Артикул: 100007" in Screen.texts(it) } == true }
        assertTrue(card()?.let { "Корзина" in Screen.texts(it) } == true)
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(15000) { card() == null && row() != null && ready("+") }
        // the line's heart adds the product to the favorites and then shows it as added
        assertTrue(Screen.tap(window, "В избранное"))
        Screen.idle(15000) { "В избранном" in Screen.texts(window) }
        assertTrue("В избранном" in Screen.texts(window) && backend.sessions.users.any { 1011 in it.favorites })

        assertTrue(Screen.tap(window, "+"))
        Screen.idle(15000) { row()?.endsWith(" 2") == true && count() == 2 && ready("−") }
        assertEquals(Screen.texts(window).toString(), 2, count())

        assertTrue(Screen.tap(window, "−"))
        Screen.idle(15000) { row()?.endsWith(" 1") == true && count() == 1 && ready("−") }
        assertEquals(Screen.texts(window).toString(), 1, count())
        assertTrue(Screen.tap(window, "−"))
        Screen.idle(15000) { "Товар удалён" in Screen.texts(window) && count() == null }
        assertTrue(Screen.texts(window).toString(), "Товар удалён" in Screen.texts(window))
        assertEquals(null, count())

        // the screen starting again clears the removed line: the empty cart
        controller.pause().stop().restart().resume()
        Screen.idle(15000) { "В корзине пока пусто" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "В корзине пока пусто" in Screen.texts(window))
        // its suggestions (loaded with the cart, when it still held the line): the stub's products of its category, rows of three; a card's tap opens the product
        val suggested = "Сухой корм для пожилых кошек 7+"
        fun shown(text: String) = Screen.texts(window).any { text in it }
        Screen.idle(15000) { shown("Не забудьте добавить") && shown(suggested) }
        assertTrue(Screen.texts(window).toString(), shown("Не забудьте добавить") && shown(suggested))
        assertTrue(Screen.tap(window, suggested))
        Screen.idle(15000) { card()?.let { view -> Screen.texts(view).any { suggested in it } } == true }
        assertTrue(card()?.let { view -> Screen.texts(view).any { suggested in it } } == true)
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(15000) { card() == null && shown(suggested) }
        // its button switches to the Catalog tab
        fun catalogShown() = Screen.fragments(controller.get()).any { it.tag == TabType.CATALOG.itemId.toString() && it.isVisible }
        assertTrue(Screen.tap(window, "Перейти в каталог"))
        Screen.idle(15000) { catalogShown() }
        assertTrue(catalogShown())
        // back on the Cart tab the screen starts again and reloads them, for the empty cart the stub's most popular products;
        // the first one's cart button puts it in the stub's cart and the cart shows its line
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { shown("Влажный корм для котят с индейкой") }
        assertTrue(Screen.tap(window, "В корзину"))
        Screen.idle(15000) { backend.sessions.users.any { u -> u.cart.lines.any { it.variantId == 1081 } } && "В корзине пока пусто" !in Screen.texts(window) }
        assertTrue(backend.sessions.users.any { u -> u.cart.lines.singleOrNull()?.let { it.variantId == 1081 && it.count == 1 } == true })
        assertTrue(Screen.texts(window).toString(), "В корзине пока пусто" !in Screen.texts(window) && shown("Влажный корм для котят с индейкой"))
        controller.pause().stop().destroy()
    }
}
