/*
 * Drives the cart screen end to end on the stub backend to check the blocker sheet shown when a
 * cart line can't go into an auto-order. The user signs up and fills the cart through the
 * repository, then the test taps the screen, clicks the auto-order switch through its semantics
 * action and finds the sheet by its fragment class. It draws the sheet's button into a bitmap to
 * check it is rendered, and shows that "Продолжить" keeps the sheet open until an option is
 * picked. The cart status is read back from the repository.
 */
package cart

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import cart.autoorder.blocker.AutoOrderBlockerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import start.Screen
import stubs.backend.StubBackend

/**
 * With a line that can't be auto-ordered (the stub's product 17) the cart's auto-order switch opens the blocker
 * sheet; its "Продолжить" reads (drawn: more than one colour) and does nothing before a choice; picking auto-order and
 * "Продолжить" switches the cart to auto-order and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartAutoOrderBlockerStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /**
     * The tall screen qualifier keeps the whole cart in the window, and native graphics mode makes
     * button.draw put real pixels into the bitmap.
     */
    @Test
    fun aLineThatCantBeAutoOrderedOpensTheBlocker() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-23-47")
        // Both lines go in through the repository before the cart tab opens, so the screen loads a
        // cart that already holds them.
        runBlocking { root.cartRepository().addToCart(null, 1011, 1); root.cartRepository().addToCart(null, 1171, 1) }
        val window = controller.get().window.decorView
        // Looked up anew on each call, because the semantics tree changes as the cart loads; null
        // until a switch is shown.
        fun switch() = Screen.nodes(window).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
        // Null once the blocker fragment is gone or has no view, which is how the closing of the
        // sheet is detected.
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<AutoOrderBlockerFragment>().firstOrNull()?.view

        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { switch() != null }
        // The switch has no text to tap, so its OnClick action is invoked directly.
        switch()!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle(15000) { sheet()?.let { "Автозаказ без 1 товара" in Screen.texts(it) } == true }
        val texts = Screen.texts(sheet()!!)
        assertTrue(texts.toString(), "Этот товар нельзя заказать автозаказом" in texts && "Разовый заказ всех товаров" in texts)

        // single() also asserts the sheet holds exactly one such button.
        val button = Screen.views(sheet()!!).filterIsInstance<BaseButton>().single()
        val drawn = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
        // Collects every pixel's colour and requires at least three distinct values, which a flat
        // fill or an empty bitmap can't give.
        assertTrue((0 until drawn.width).flatMap { x -> (0 until drawn.height).map { y -> drawn.getPixel(x, y) } }.distinct().size > 2)
        assertTrue(Screen.tap(sheet()!!, "Продолжить"))
        Screen.idle(1000)
        // The sheet is still there after "Продолжить" with nothing picked.
        assertTrue(sheet() != null)
        assertTrue(Screen.tap(sheet()!!, "Автозаказ без"))
        Screen.idle(1000)
        assertTrue(Screen.tap(sheet()!!, "Продолжить"))
        // Reads the cart from the repository each time, so the wait below sees the server's status
        // rather than a stale value.
        fun status() = runBlocking { root.cartRepository().getCart() }.autoOrderStatus
        Screen.idle(15000) { status() == AutoOrderStatusType.ON && sheet() == null }
        assertEquals(AutoOrderStatusType.ON, status())
        assertTrue(sheet() == null)
        controller.pause().stop().destroy()
    }
}
