package ru.midabex.app.feature_products.compose.screen

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.all
import start.Screen.fragments
import start.Screen.idle
import start.Screen.label
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.Json
import stubs.backend.StubBackend
import stubs.backend.StubData
import stubs.backend.obj
import java.io.File

/**
 * A brand push's list emptied by its filters shows the recommendations' slider with its next pages too (the server
 * recommends more products than the slider's page of 20: here every product is new); a card's cart buttons change the
 * cart, its heart the favorites, a tapped card opens its product.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestSliderStartTest {

    private val backend = everyProductNewBackend()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSliderOfAnEmptiedListShowsItsNextPages() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val controller = Screen.start(backend, Screen.brandPush())
        val list = emptiedList(controller)

        val recommended = backend.data.products.filter { it.variants.any { v -> v.stock > 0 } }.sortedByDescending { it.popularity }.map { it.title }
        assertTrue(recommended.size > 20)
        fun shown() = texts(list).mapNotNull { t -> backend.data.products.filter { t.startsWith(it.title + " ") }.maxByOrNull { it.title.length }?.title }
        idle(15000) { shown().size == recommended.size }
        assertEquals(recommended, shown())

        // Signed in, the first card's "В корзину" puts it into the cart, its + adds one more; a tapped card opens its product.
        fun cart() = Scopes.appComponent(app).cartStore().getState().base.cartProducts.map { it.product.title to it.product.productBaseInfo.countInCart }
        Screen.signUp(Scopes.appComponent(app), backend, "+7 (999) 222-69-96")
        assertTrue(tap(list, "В корзину"))
        idle(15000) { cart() == listOf(recommended[0] to 1) && "+" in texts(list) }
        // The slider reloads at the add and again at the server's answer, and keeps the page that comes first (app.core.Pager):
        // a card left showing "В корзину" beside a cart that holds it is tapped again, as a user would. A tap during a reload
        // is dropped, so it is made again; a loaded machine reloads slowly.
        fun count() = cart().single().second
        // the first card's own button: a card's title may hold a "+" ("… 7+"), and a reload may change the cards' order
        fun press(button: String) = nodes(list).firstOrNull { n -> backend.data.products.filter { n.label()?.startsWith(it.title + " ") == true }.maxByOrNull { it.title.length }?.title == recommended[0] }
            ?.all()?.firstOrNull { it.label() == button }?.let { b -> generateSequence(b) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
        var plus = false
        repeat(8) {
            if (plus) return@repeat
            idle(15000) { "+" in texts(list) }
            val before = count()
            val tapped = press("+")
            if (!tapped) press("В корзину")
            idle(15000) { count() > before }
            plus = tapped && count() == before + 1
        }
        assertTrue(plus)
        // The first card's heart puts its product into the user's favorites on the server (made again as the +).
        val user = backend.sessions.users.single { it.phone != null }
        val first = backend.data.products.first { it.title == recommended[0] }
        repeat(6) {
            if (user.favorites.isNotEmpty()) return@repeat
            idle(15000) { "В избранное" in texts(list) }
            press("В избранное")
            idle(15000) { user.favorites.isNotEmpty() }
        }
        assertTrue(user.favorites.single() in first.variants.map { it.id } + first.id)
        val other = recommended.drop(1).first { t -> recommended.none { it != t && t in it } }
        fun card() = fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        repeat(3) {
            if (card() != null) return@repeat
            idle(15000) { texts(list).any { it.startsWith("$other ") } }
            tap(list, other)
            idle(5000) { card() != null }
        }
        idle(15000) { card()?.let { other in texts(it) } == true }
        assertTrue(other in texts(card()!!))
        controller.pause().stop().destroy()
    }
}

/** The stub backend with every product new: the server recommends more than the slider's page of 20. */
fun everyProductNewBackend() = StubBackend(StubData(Json.parse(File("stubs/backend/data.json").readText()).obj().also { root ->
    @Suppress("UNCHECKED_CAST")
    (root["products"] as List<MutableMap<String, Any?>>).forEach { it["isNew"] = true }
})).start()

/** The brand push's list, emptied by its filters (Royal Canin's products for the elderly are none grain-free): the slider shows. */
fun emptiedList(controller: ActivityController<SingleActivity>): View {
    fun list() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view
    idle(15000) { list()?.let { "Фильтры (1)" in texts(it) } == true }
    val list: View = list()!!
    tap(list, "Фильтры (1)")
    idle(1500)
    val sheet = fragments(controller.get()).filterIsInstance<DialogFragment>()
        .last { it.javaClass.simpleName == "ProductsFiltersBottomSheet" }.requireDialog().window!!.decorView
    tap(sheet, "Для пожилых")
    idle(1500)
    tap(sheet, "Беззерновой")
    idle(1500)
    tap(sheet, "Нет подходящих товаров")
    return list
}
