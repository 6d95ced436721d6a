package ru.midabex.app.feature_search.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.teldevex.petshop.App
import start.Screen
import start.Screen.fragments
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * The search from the app's start: a query typed in the catalog home's search field opens the search screen with the matching
 * products; a found product's cart button puts it into the cart (its row then shows its count), its title opens its
 * card; a query typed there that matches nothing shows the empty state, whose button goes back to the catalog.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SearchStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    /** Lets the app run (main thread, network answers, drawn frames) until [done] holds for the window's texts. */
    private fun await(window: View, done: (List<String>) -> Boolean): List<String> {
        repeat(300) {
            if (done(texts(window))) return texts(window)
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
        return texts(window)
    }

    /** Types [query] into the shown search field and presses the keyboard's search key. */
    private fun search(window: View, query: String) {
        val field: SemanticsNode = nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        await(window) { query in it }
        nodes(window).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    @Test
    fun aQueryFromTheCatalogHomeShowsItsProductsAndAnUnmatchedOneTheEmptyState() {
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        await(window) { "Кошки" in it }

        search(window, "котят")
        val found = backend.data.products.filter { "${it.title} ${it.brand.name}".lowercase().contains("котят") }.map { it.title }
        assertTrue(found.isNotEmpty())
        // A product's row shows its title, then "<variant>  <price> ₽".
        val rows = { shown: List<String> -> backend.data.products.map { it.title }.filter { title -> shown.any { title in it } }.toSet() }
        assertEquals(found.toSet(), rows(await(window) { shown -> rows(shown) == found.toSet() }))
        assertEquals(1, fragments(controller.get()).filterIsInstance<SearchFragment>().size)

        // The first row's cart button: the cart holds one of that product, the row shows "- 1 +".
        val first = texts(window).firstNotNullOf { shown -> found.firstOrNull { it in shown } }
        tap(window, "В корзину")
        await(window) { Screen.hasTag(window, PLUS) }
        val cart = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()).cartStore().getState().base.cartProducts
        assertEquals(listOf(first to 1), cart.map { it.product.title to it.product.productBaseInfo.countInCart })
        assertTrue("1" in texts(window) && Screen.hasTag(window, MINUS) && Screen.hasTag(window, PLUS))
        // + and − change its count in the cart.
        fun count() = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()).cartStore().getState().base.cartProducts.single().product.productBaseInfo.countInCart
        // (a tap while the row redraws after the last change can be dropped: it is made again)
        repeat(3) { if (count() != 2) { Screen.tapTag(window, PLUS); await(window) { "2" in it && count() == 2 } } }
        repeat(3) { if (count() != 1) { Screen.tapTag(window, MINUS); await(window) { "1" in it && count() == 1 } } }
        assertEquals(1, await(window) { "1" in it && count() == 1 }.let { count() })

        // Signed in, the row's favourite switch puts the product into the user's favorites on the server.
        Screen.signUp(Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()), backend, "+7 (999) 222-69-96")
        tap(window, "В избранное")
        val user = backend.sessions.users.single { it.phone != null }
        await(window) { user.favorites.isNotEmpty() && "Убрать из избранного" in it }
        assertEquals(first, backend.data.products.single { p -> user.favorites.single().let { it == p.id || it in p.variants.map { v -> v.id } } }.title)

        // Its title opens its card.
        tap(window, first)
        fun card() = fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        await(window) { card()?.let { first in texts(it) } == true }
        assertTrue(first in texts(card()!!))
        controller.get().onBackPressedDispatcher.onBackPressed()
        await(window) { card() == null && Screen.hasTag(window, PLUS) }

        // The search screen's own field: a query that matches nothing shows the empty state.
        search(window, "зебра")
        assertEquals(emptySet<String>(), rows(await(window) { "Ничего не найдено" in it }))
        // Its button goes back to the catalog home.
        tap(window, "Повторить")
        assertTrue("Кошки" in await(window) { "Кошки" in it && fragments(controller.get()).none { f -> f is SearchFragment } })
        controller.pause().stop().destroy()
    }

    // The row's counter (app.cart.ui4 CartQuantityControls) draws + and − as icons, tagged with their cart.
    private val PLUS = "cart_quantity_increase_BASE"
    private val MINUS = "cart_quantity_decrease_BASE"
}
