package search

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * On a push of every brand, the filters' brand chips end in "Ещё 6 значений"; its sheet ("Закрыть" shows the filters
 * again) lists all the brands, finds one by title, and the value chosen there ("Применить", then the filters' "Показать") leaves that brand's products.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersSheetStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aValueChosenInTheSheetOfAllValuesFiltersTheList() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val d = backend.data
        val push = Intent(app, SingleActivity::class.java).putExtra("push_id", "7").putExtra("pushType", "brand")
            .putExtra("brandName", "Все").putExtra("brandIds", d.brands.map { it.id }.toString())
        val controller = Screen.start(backend, push)
        fun list() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view
        idle(15000) { list()?.let { v -> texts(v).any { it.startsWith("Фильтры") } } == true }
        val list = list()!!
        tap(list, "Фильтры")
        fun sheet(name: String) = fragments(controller.get()).filterIsInstance<DialogFragment>()
            .lastOrNull { it.javaClass.simpleName == name }?.dialog?.window?.decorView
        idle(15000) { sheet("ProductsFiltersBottomSheet")?.let { "Ещё 6 значений" in texts(it) } == true }
        val filters = sheet("ProductsFiltersBottomSheet")!!
        tap(filters, "Ещё 6 значений")
        // "Закрыть" on the sheet of all values shows the filters sheet again.
        idle(15000) { sheet("SearchFiltersSheet")?.let { "Закрыть" in texts(it) } == true }
        tap(sheet("SearchFiltersSheet")!!, "Закрыть")
        idle(15000) { "Ещё 6 значений" in texts(filters) }
        assertTrue(tap(filters, "Ещё 6 значений"))

        // The sheet of all values shows every brand (the filters sheet hides under it); a search by title leaves one.
        idle(15000) { sheet("SearchFiltersSheet")?.let { texts(it).containsAll(d.brands.map { b -> b.name }) } == true }
        val values = sheet("SearchFiltersSheet")!!
        assertTrue(texts(filters).isEmpty())
        tap(values, "Сбросить")
        Screen.views(values).filterIsInstance<EditText>().first().setText("Зоо")
        idle(5000) { texts(values).none { it == "Acana" } }
        assertEquals(1, texts(values).count { t -> d.brands.any { it.name == t } })
        tap(values, "Зоомир")
        idle(5000) { "Применить" in texts(values) }
        tap(values, "Применить")

        // Back in the filters sheet, its show button applies the brand chosen there.
        idle(15000) { texts(filters).any { it.startsWith("Показать") } }
        tap(filters, "Показать")
        val expected = d.products.filter { it.brand.name == "Зоомир" }.sortedByDescending { it.popularity }.map { it.title }
        // A row shows "<title> <price> ₽"; the rows on screen are the first of the brand's products.
        fun shown() = texts(list).filter { it.endsWith("₽") }.mapNotNull { t -> d.products.filter { t.startsWith(it.title + " ") }.maxByOrNull { it.title.length }?.title }
        idle(15000) { shown().size >= 2 && shown() == expected.take(shown().size) }
        assertEquals(expected.take(shown().size), shown())
        assertTrue(shown().size >= 2)
        controller.pause().stop().destroy()
    }
}
