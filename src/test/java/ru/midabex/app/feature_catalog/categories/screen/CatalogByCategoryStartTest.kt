/*
 * Runs the whole app on the stub backend with native graphics and frame pausing off, driving it
 * through Compose semantics rather than touches. await is the test's clock: it flushes snapshot
 * changes, runs the main looper and draws the window so Compose lays out new content. The test
 * opens "Кошки", checks that all of category 1's children are shown, types a query and sends the
 * IME action to reach the search, then goes back and opens subcategory 11's products.
 */
package ru.midabex.app.feature_catalog.categories.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.midabex.app.feature_search.screen.SearchFragment
import start.Screen
import start.Screen.all
import start.Screen.fragments
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/** Catalog by category from the app's start: a category of the catalog home lists its subcategories; its search field opens the search, a subcategory its products. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CatalogByCategoryStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    /** Lets the app run (main thread, network answers, drawn frames) until [done]. */
    private fun await(window: View, done: () -> Boolean) {
        // Up to 300 rounds of roughly 70 ms each, about 21 seconds; if done never turns true it
        // returns silently and the following assertion fails.
        repeat(300) {
            if (done()) return
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // The bitmap matches the window's current size; a window of zero width or height would
            // make createBitmap throw.
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
    }

    @Test
    fun aCategoryListsItsSubcategoriesWhoseSearchOpensTheSearchAndASubcategoryItsProducts() {
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        await(window) { "Кошки" in texts(window) }
        tap(window, "Кошки")
        val subcategories = backend.data.categories.filter { it.parentId == 1 }.map { it.name }
        await(window) { subcategories.all { it in texts(window) } }

        // The category screen's search field: the typed query opens the search screen.
        fun field() = nodes(window).first { it.config.getOrNull(SemanticsProperties.TestTag) == "categories_screen" }.all()
        // The text goes through the SetText action of the first node under the tagged screen that
        // has one; the next await makes sure the query is shown before the IME action is sent.
        field().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("корм"))
        await(window) { "корм" in texts(window) }
        field().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        await(window) { fragments(controller.get()).any { it is SearchFragment } }
        assertEquals(1, fragments(controller.get()).filterIsInstance<SearchFragment>().size)
        controller.get().onBackPressedDispatcher.onBackPressed()
        await(window) { fragments(controller.get()).none { it is SearchFragment } && subcategories.all { it in texts(window) } }

        // A subcategory opens the list of its products.
        tap(window, "Сухой корм для кошек")
        fun rows() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view?.let { texts(it).filter { t -> t.endsWith("₽") } }.orEmpty()
        val products = backend.data.products.filter { it.categoryId == 11 }.map { it.title }
        await(window) { rows().isNotEmpty() }
        // The rows laid out (the first ones of the list) are the subcategory's products.
        val shown = rows().map { it.substringBeforeLast(" ").substringBeforeLast(" ") }
        assertTrue(shown.isNotEmpty() && products.containsAll(shown))
        controller.pause().stop().destroy()
    }
}
