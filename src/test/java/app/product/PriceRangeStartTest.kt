/*
 * Opens a brand push's product list on the stub backend, types 3000 into the filters sheet's "от"
 * price field and applies it. The expected titles are computed from the stub's data: products of
 * brand 1 with at least one variant priced at 3000 or more, most popular first. The test polls the
 * list until its priced rows match that order.
 */
package app.product

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/** On a brand push's list, a price range typed in the filters sheet ("от"), applied, leaves the products with a package at 3000 ₽ or more. */
@RunWith(RobolectricTestRunner::class)
class PriceRangeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aPriceRangeAppliedLeavesTheProductsInIt() {
        val controller = Screen.start(backend, Screen.brandPush())
        fun list() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view
        // Waits until the list fragment exists and shows the one-filter button, because the
        // fragment may not exist yet when polling starts.
        idle(15000) { list()?.let { "Фильтры (1)" in texts(it) } == true }
        val list = list()!!
        tap(list, "Фильтры (1)")
        idle(1500)
        val sheet = fragments(controller.get()).filterIsInstance<DialogFragment>()
            .last { it.javaClass.simpleName == "ProductsFiltersBottomSheet" }.requireDialog().window!!.decorView
        Screen.views(sheet).filterIsInstance<EditText>().first { it.hint.startsWith("от") }.setText("3000")
        idle(1500)
        tap(sheet, "Показать")
        val d = backend.data
        val expected = d.products.filter { it.brand.id == 1 && it.variants.any { v -> d.price(v) >= 3000 } }.sortedByDescending { it.popularity }.map { it.title }
        // A row shows "<title> <price> ₽".
        fun shown() = texts(list).filter { it.endsWith("₽") }.mapNotNull { t -> d.products.filter { t.startsWith(it.title + " ") }.maxByOrNull { it.title.length }?.title }
        // A row is matched to the longest product title that starts it followed by a space, so a
        // title that begins another title isn't taken for it; polling for up to 15 s lets the
        // reload finish.
        idle(15000) { shown() == expected }
        assertEquals(expected, shown())
        controller.pause().stop().destroy()
    }
}
