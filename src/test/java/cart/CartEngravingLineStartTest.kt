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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** An engraving's empty second line waits for "Добавить строку"; typed there and confirmed, the stub keeps it. */
@RunWith(RobolectricTestRunner::class)
class CartEngravingLineStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theAddLineButtonShowsTheNextLine() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-79")
        // the engraved dog tag (data.json's product 30): two lines, both empty
        runBlocking { root.cartRepository().addToCart(null, 1301, 1) }
        val window = controller.get().window.decorView
        fun field(line: Int) = Screen.nodes(window).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null && node.config.getOrNull(SemanticsProperties.Text)?.any { "строка $line" in it.text } == true
        }
        fun engraved() = runBlocking { root.cartRepository().getCart().cartProducts.single().engraving?.lines?.map { it.text } }

        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { field(1) != null }
        assertNull(field(2))
        assertTrue(Screen.tap(window, "Добавить строку"))
        Screen.idle(15000) { field(2) != null }
        // both lines shown: no more to add
        assertTrue(Screen.texts(window).none { "Добавить строку" in it })
        field(2)!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Шарик"))
        Screen.idle(15000) { field(2)?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Шарик" }
        field(2)!!.config[SemanticsActions.OnImeAction].action!!()
        Screen.idle(15000) { engraved() == listOf("", "Шарик") }
        assertEquals(listOf("", "Шарик"), engraved())
        // saved (the app's cart has it), the second line shows by its text: nothing hidden, no add button (seen once line 1 is typed again)
        Screen.idle(15000) { root.cartStore().getState().base.cartProducts.single().engraving?.lines?.get(1)?.text == "Шарик" }
        field(1)!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Рекс"))
        Screen.idle(15000) { field(1)?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Рекс" }
        assertEquals("Шарик", field(2)?.config?.getOrNull(SemanticsProperties.EditableText)?.text)
        assertTrue(Screen.texts(window).none { "Добавить строку" in it })
        controller.pause().stop().destroy()
    }
}
