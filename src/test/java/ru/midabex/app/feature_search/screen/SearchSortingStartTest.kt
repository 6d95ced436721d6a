package ru.midabex.app.feature_search.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.selectitem.SelectItemFragment
import kotlinx.coroutines.runBlocking
import location.CitySelection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.fragments
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * The search result's sorting and filters, from the app's start (a guest in Казань): a query from the catalog home's search field
 * shows its products by popularity; the sorting button opens the pick-one list, and "Сначала дешевле" reorders them by
 * price; the filters button opens the filters sheet of the query's products, and a ticked value, applied, leaves only
 * the matching ones (the filters button counts it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SearchSortingStartTest {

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

    /** The window of the shown sheet whose class is named [name]. */
    private fun sheet(activity: SingleActivity, window: View, name: String): View {
        fun shown() = fragments(activity).filterIsInstance<DialogFragment>().lastOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        await(window) { shown() != null }
        return shown()!!.requireDialog().window!!.decorView
    }

    @Test
    fun aPickedSortingReordersTheFoundProductsAndAnAppliedFilterLeavesTheMatchingOnes() {
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        await(window) { "Кошки" in it }
        // A guest in Казань, whose id (5) is no category's.
        val cities = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()).cityRepository()
        runBlocking { cities.updateCart(CitySelection(cities.findCity("Казань").single(), null)) }

        val field = nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("кошек"))
        await(window) { "кошек" in it }
        nodes(window).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()

        val data = backend.data
        val found = data.products.filter { "${it.title} ${it.brand.name}".lowercase().contains("кошек") }
        val byPopularity = found.sortedByDescending { it.popularity }.map { it.title }
        val byPrice = found.sortedBy { p -> p.variants.minOf { data.price(it) } }.map { it.title }
        assertNotEquals(byPopularity.take(2), byPrice.take(2))
        // A row's tap merges its texts (title, pack, price) into one: each row is the title it shows.
        val rows = { shown: List<String> -> shown.mapNotNull { row -> byPopularity.filter { it in row }.maxByOrNull { it.length } } }
        // The rows shown (the list composes those in view) are the first ones of the order.
        val first = rows(await(window) { "По популярности" in it && rows(it).size >= 2 })
        assertEquals(byPopularity.take(first.size), first)

        tap(window, "По популярности")
        val sorting = sheet(controller.get(), window, SelectItemFragment::class.java.simpleName)
        tap(sorting, "Сначала дешевле")
        tap(sorting, "Применить")
        val cheapFirst = rows(await(window) { "Сначала дешевле" in it && rows(it).firstOrNull() == byPrice.first() })
        assertTrue(cheapFirst.size >= 2)
        assertEquals(byPrice.take(cheapFirst.size), cheapFirst)

        // The filters sheet of the query's products: "Для пожилых" leaves the one food for elderly cats.
        tap(window, "Фильтры")
        val filters = sheet(controller.get(), window, "ProductsFiltersBottomSheet")
        tap(filters, "Для пожилых")
        await(filters) { it.any { t -> t.startsWith("Показать 1 ") } }
        tap(filters, "Показать")
        val elderly = found.filter { 203 in it.properties }.map { it.title }
        assertEquals(listOf("Сухой корм для пожилых кошек 7+"), elderly)
        assertEquals(elderly, rows(await(window) { "Фильтры (1)" in it && rows(it) == elderly }))
        assertTrue("Сначала дешевле" in texts(window))
        controller.pause().stop().destroy()
    }
}
