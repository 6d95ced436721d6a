/*
 * Checks end to end that an engraving typed on the cart screen reaches the stub and that "С
 * гравировкой" adds another of the tag. The user signs up and the engravable product goes into the
 * cart through the repository; the cart tab is opened and the first engraving field is found by
 * its editable action and a label containing "строка 1". Text is set and confirmed through
 * semantics actions, the saved line is read back through the repository, and the added count is
 * read from the stub's own session data.
 */
package cart

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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

/** An engravable cart line shows its engraving's fields; a line typed and confirmed (Done) is saved on the stub; "С гравировкой" adds one more. */
@RunWith(RobolectricTestRunner::class)
class CartEngravingStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anEngravableLineSavesItsEngraving() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-78")
        // the engraved dog tag (data.json's product 30)
        runBlocking { root.cartRepository().addToCart(null, 1301, 1) }
        val window = controller.get().window.decorView
        // Matches only editable nodes whose text includes "строка 1", so other text on the cart
        // screen is skipped; null until the field is shown.
        fun field() = Screen.nodes(window).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null && node.config.getOrNull(SemanticsProperties.Text)?.any { "строка 1" in it.text } == true
        }
        fun engraved() = runBlocking { root.cartRepository().getCart().cartProducts.single().engraving?.lines?.first()?.text }

        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { field() != null }
        // Text is set through the semantics action, and the wait below confirms the field shows it
        // before the IME action fires.
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Бобик"))
        Screen.idle(15000) { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Бобик" }
        // The IME action confirms the line; the wait below then polls the repository until the
        // stub has stored it.
        field()!!.config[SemanticsActions.OnImeAction].action!!()
        Screen.idle(15000) { engraved() == "Бобик" }
        assertEquals("Бобик", engraved())
        // its "С гравировкой" adds one more of the tag to the stub's cart
        assertTrue(Screen.tap(window, "С гравировкой"))
        // Reads the stub's sessions directly, across all users, and returns the count of the line
        // with variant 1301, or null if none has it.
        fun count() = backend.sessions.users.firstNotNullOfOrNull { u -> u.cart.lines.singleOrNull { it.variantId == 1301 }?.count }
        Screen.idle(15000) { count() == 2 }
        assertEquals(2, count())
        controller.pause().stop().destroy()
    }
}
