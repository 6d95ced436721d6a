package addtocart

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.nav.args.AddToCartNavArgs
import ru.midabex.app.feature_product.screen.ProductFragment
import kotlinx.coroutines.runBlocking
import login.flow.signInFrom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.teldevex.petshop.R
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabType

/**
 * A guest's express add before a location is chosen asks for it; once a returning customer signs in (the location
 * known) the express add-to-cart sheet opens with the product (ExpressManagerImpl.showAddToCartDialog), puts it into the express cart (the
 * user has an express address), and "go to cart" closes it and switches to the Cart tab, which shows the product; its
 * "+" there makes it two; "Продолжить покупки" closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ExpressSheetStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSheetAddsTheExpressProductAndGoToCartShowsItInTheCartTab() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend, Screen.productPush())
        Screen.account(root, backend, "+7 (999) 111-22-88")
        // A guest with no city chosen yet (the location's city is null) taps the card's express button: the add is kept
        // (nothing sent) and the card answers onShowLocationDialog (its toast).
        fun card() = Screen.fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        Screen.idle(15000) { card()?.let { "690 ₽" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(card()!!, "Экспресс-доставка"))
        Screen.idle(2000)
        assertTrue(ShadowToast.showedToast(controller.get().getString(R.string.product_express_cart_conflict)))
        assertTrue(backend.sessions.users.all { it.expressCart.lines.isEmpty() })
        // A returning customer (an express address kept on the server) signs in from the Profile tab: the sign-in brings
        // the location, and its signal opens the sheet with the kept product.
        signInFrom(controller.get().window.decorView, backend, "Профиль", "+7 (999) 111-22-88")

        fun sheet(): View? = Screen.fragments(controller.get()).filterIsInstance<AddToCartDialogFragment>().firstOrNull()?.dialog?.window?.decorView
        Screen.idle(15000) { sheet()?.let { "Товар добавлен в экспресс-корзину" in Screen.texts(it) } == true }
        assertTrue(sheet()?.let(Screen::texts).toString(), sheet()?.let { "Товар добавлен в экспресс-корзину" in Screen.texts(it) } == true)
        assertEquals(1, runBlocking { root.cartRepository().getExpressCart().cartProducts.singleOrNull()?.countInCart })

        assertTrue(Screen.tap(sheet()!!, "Перейти в корзину"))
        val window = controller.get().window.decorView
        fun cartShown() = Screen.fragments(controller.get()).any { it.tag == TabType.CART.itemId.toString() && it.isVisible }
        fun row() = Screen.texts(window).any { "Сухой корм для взрослых кошек Indoor" in it }
        Screen.idle(15000) { sheet() == null && cartShown() && row() }
        assertTrue(sheet() == null && cartShown())
        assertTrue(Screen.texts(window).toString(), row())
        // its "+" makes it two in the stub's express cart (the new count, not one more on top of it)
        assertTrue(Screen.tap(window, "+"))
        fun count() = backend.sessions.users.firstNotNullOfOrNull { u -> u.expressCart.lines.singleOrNull()?.count }
        Screen.idle(15000) { count() != 1 }
        assertEquals(2, count())
        // Opened again, its "Продолжить покупки" closes it and leaves the user where they were.
        val product = runBlocking { root.getProductDetailsInteractor()(1011, null).findCurrentVariant().toCartItem() }
        runBlocking { root.dialogCoordinator().onEvent(AddToCartNavArgs(product)) }
        Screen.idle(15000) { sheet()?.let { "Продолжить покупки" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "Продолжить покупки"))
        Screen.idle(15000) { sheet() == null }
        assertTrue(sheet() == null && cartShown())
        controller.pause().stop().destroy()
    }
}
