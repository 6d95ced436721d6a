package ru.midabex.app.feature_products.compose.screen

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class ProductsPagingStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    /** A push of every brand lists the whole catalog, a page more as its end scrolls in; a category's chip opens that category's list. */
    @Test
    fun theListLoadsItsNextPageAtItsEndAndAChipOpensItsCategory() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val push = Intent(app, SingleActivity::class.java).putExtra("push_id", "7").putExtra("pushType", "brand")
            .putExtra("brandName", "Все").putExtra("brandIds", backend.data.brands.map { it.id }.toString())
        val controller = Screen.start(backend, push)
        fun lists() = fragments(controller.get()).filterIsInstance<ProductsFragment>()
        idle(15000) { lists().singleOrNull()?.view?.let { texts(it).any { t -> t.endsWith("₽") } } == true }
        val first = lists().single()
        val list = first.requireView()
        val byPopularity = backend.data.products.sortedByDescending { it.popularity }.map { it.title }
        // A row shows "<title> <price> ₽".
        fun shown(title: String) = texts(list).any { it.startsWith("$title ") }
        assertTrue(byPopularity.size > 20 && !shown(byPopularity.last()))

        // Scrolled to its end (twice: the second page arrives after the first scroll), the list shows the least popular product.
        repeat(2) {
            nodes(list).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1e6f)
            idle(if (it == 0) 3000 else 15000) { shown(byPopularity.last()) }
        }
        assertTrue(shown(byPopularity.last()))

        // Scrolled back, the chip of a root category ("Кошки") opens the list of its products.
        nodes(list).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, -1e7f)
        idle(15000) { "Кошки" in texts(list) }
        assertTrue(tap(list, "Кошки"))
        fun opened() = lists().firstOrNull { it !== first }?.view
        idle(15000) { opened()?.let { texts(it).any { t -> t.endsWith("₽") } } == true }
        val cats = backend.data.categories.filter { it.id == 1 || it.parentId == 1 }.map { it.id }
        val rows = texts(opened()!!).filter { it.endsWith("₽") }.map { it.substringBeforeLast(" ").substringBeforeLast(" ") }
        assertTrue(rows.toString(), rows.isNotEmpty() && backend.data.products.filter { it.categoryId in cats }.map { it.title }.containsAll(rows))
        controller.pause().stop().destroy()
    }
}
