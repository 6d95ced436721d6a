package app.product

import android.view.View
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * On the products list of a brand push, the filters button opens the filters sheet; a ticked value shows the
 * count of the matching products, and applying it reloads the list with only those products (the filter travels
 * from the sheet's view model to the list's on the root's one channel); reset drops every choice, and
 * the button then reads "Фильтры" with no count.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    private fun openFilters(activity: SingleActivity, list: View, button: String): View {
        tap(list, button)
        idle(1500)
        return fragments(activity).filterIsInstance<DialogFragment>()
            .last { it.javaClass.simpleName == "ProductsFiltersBottomSheet" }.requireDialog().window!!.decorView
    }

    @Test
    fun aTickedValueAppliedInTheFiltersSheetLeavesOnlyTheMatchingProductsInTheList() {
        val controller = Screen.start(backend, Screen.brandPush())
        idle(2000)
        val list = fragments(controller.get()).filterIsInstance<ProductsFragment>().single().requireView()

        // The brand of the push is the one filter chosen. Royal Canin's products for the elderly in data.json: the dry
        // cat food and the small-dog food.
        var sheet = openFilters(controller.get(), list, "Фильтры (1)")
        tap(sheet, "Для пожилых")
        idle(1500)
        assertEquals(listOf("Показать 2 товара"), texts(sheet).filter { it.startsWith("Показать") })
        tap(sheet, "Показать")
        idle(2000)
        assertEquals(listOf("Фильтры (2)", "Сухой корм для пожилых кошек 7+ 2350 ₽", "Корм для пожилых собак мелких пород 990 ₽"),
            texts(list).filter { it.endsWith("₽") || it.startsWith("Фильтры") })

        // A choice that no product matches empties the list: it shows the recommendations' slider instead.
        sheet = openFilters(controller.get(), list, "Фильтры (2)")
        tap(sheet, "Беззерновой")
        idle(1500)
        tap(sheet, "Нет подходящих товаров")
        val recommended = backend.data.products.filter { (it.discount > 0 || it.isNew) && it.variants.any { v -> v.stock > 0 } }
            .sortedByDescending { it.popularity }.take(20).map { it.title }
        idle(15000) { "Рекомендуем" in texts(list) }
        // A card shows "<title> <price>".
        assertEquals(recommended, texts(list).mapNotNull { t -> backend.data.products.filter { t.startsWith(it.title + " ") }.maxByOrNull { it.title.length }?.title })

        // Reset drops every choice, the brand's too: the sheet counts the whole catalog.
        sheet = openFilters(controller.get(), list, "Фильтры (3)")
        tap(sheet, "Сбросить")
        idle(1500)
        assertEquals(listOf("Показать 40 товаров"), texts(sheet).filter { it.startsWith("Показать") })
        // Applied, the button counts nothing.
        tap(sheet, "Показать")
        idle(2000)
        assertEquals(listOf("Фильтры"), texts(list).filter { it.startsWith("Фильтры") })
        controller.pause().stop().destroy()
    }
}
