/*
 * Checks that a removed cart line can be restored. A new user is signed up against the stub
 * backend with one pack of variant 1011, and "−" on the Cart tab removes the line. Its "Вернуть в
 * корзину" then puts the line back with an amount of 1, which is checked both in the cart
 * repository and on screen.
 */
package cart

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** A line removed with "−" stays shown as removed; its "Вернуть в корзину" puts it back in the stub's cart with its amount. */
@RunWith(RobolectricTestRunner::class)
class CartUndoStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aRemovedLineComesBack() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-80")
        runBlocking { root.cartRepository().addToCart(null, 1011, 1) }
        // The amount comes from the cart repository, not from the screen. A null means no single
        // line: the cart is empty or holds more than one.
        fun count() = runBlocking { root.cartRepository().getCart().cartProducts.singleOrNull()?.countInCart }
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Корзина"))
        // The button counts as ready only when a node with that label is not disabled, so the tap
        // below is not lost while the cart updates.
        fun ready(button: String) = Screen.nodes(window).any { with(Screen) { it.label() } == button && SemanticsProperties.Disabled !in it.config }
        Screen.idle(15000) { ready("−") }
        // At an amount of 1 this tap removes the line instead of lowering it.
        assertTrue(Screen.tap(window, "−"))
        Screen.idle(15000) { "Вернуть в корзину" in Screen.texts(window) && count() == null }
        assertEquals(null, count())
        assertTrue(Screen.tap(window, "Вернуть в корзину"))
        // Both the repository's 1 and the removed text being gone are awaited, so the stub's cart
        // and the screen agree.
        Screen.idle(15000) { count() == 1 && "Товар удалён" !in Screen.texts(window) }
        assertEquals(1, count())
        assertTrue(Screen.texts(window).toString(), "Товар удалён" !in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
