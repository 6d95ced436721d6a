package addtocart

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.nav.args.AddToCartNavArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.request.AddAddressBody
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabType

/**
 * #12: the express add-to-cart sheet opens for the product that ExpressManagerImpl.showAddToCartDialog hands the app's
 * DialogCoordinator, puts it into the express cart (the signed-in user has an express address), and "go to cart"
 * closes it and switches to the Cart tab, which shows the product; its "+" there makes it two.
 */
@RunWith(RobolectricTestRunner::class)
class ExpressSheetStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSheetAddsTheExpressProductAndGoToCartShowsItInTheCartTab() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-88")
        // a saved address in Moscow made the express one, as the location sheet does
        runBlocking {
            root.tokenManager().withToken { token ->
                val uuid = root.addressApi().queryAddressUuid(token, "Москва, Тверская 5", "ru").uuid
                assertTrue(root.postExpressAddressUseCase()(root.addressApi().addProfileAddress(token, AddAddressBody(uuid, null, null, null, null)).id))
            }
        }
        // the product's 400 g pack, as showAddToCartDialog sends it once the pending express add can go on
        val product = runBlocking { root.getProductDetailsInteractor()(1011, null).findCurrentVariant().toCartItem() }
        runBlocking { root.dialogCoordinator().onEvent(AddToCartNavArgs(product)) }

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
        // (s15) its "+" makes it two in the stub's express cart (the new count, not one more on top of it)
        assertTrue(Screen.tap(window, "+"))
        fun count() = backend.sessions.users.firstNotNullOfOrNull { u -> u.expressCart.lines.singleOrNull()?.count }
        Screen.idle(15000) { count() != 1 }
        assertEquals(2, count())
        controller.pause().stop().destroy()
    }
}
