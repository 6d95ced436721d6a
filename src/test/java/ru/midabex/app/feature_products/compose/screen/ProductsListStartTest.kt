package ru.midabex.app.feature_products.compose.screen

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.selectitem.SelectItemFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.teldevex.petshop.App
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/** A tapped brand push opens the products list with that brand's products; a sorting chosen in the pick-one sheet reorders it; a tile adds its product to the cart and changes its count, its switch to the favorites (and reads so); a tapped product opens its card. */
@RunWith(RobolectricTestRunner::class)
class ProductsListStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    // Royal Canin's products in data.json: by popularity, and by price from the cheapest.
    private val byPopularity = listOf("Сухой корм для пожилых кошек 7+ 2350 ₽", "Паштет для стерилизованных кошек 119 ₽")
    private val byPrice = listOf("Паштет для стерилизованных кошек 119 ₽", "Сухой корм для взрослых кошек Indoor 690 ₽")

    @Test
    fun aBrandPushOpensTheListOfThatBrandsProductsThatASortingReorders() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val controller = Screen.start(backend, Screen.brandPush())
        fun list() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view
        idle(15000) { list()?.let { texts(it).count { t -> t.endsWith("₽") } == 2 } == true }
        val fragment = fragments(controller.get()).filterIsInstance<ProductsFragment>().single()
        val list = fragment.requireView()
        assertEquals(byPopularity, texts(list).filter { it.endsWith("₽") })

        tap(list, "По популярности")
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<SelectItemFragment>().single().requireDialog().window!!.decorView
        tap(sheet, "Сначала дешевле")
        idle()
        tap(sheet, "Применить")
        idle()
        assertEquals(listOf("Сначала дешевле") + byPrice, texts(list).filter { it.endsWith("₽") || it == "Сначала дешевле" })

        // Signed in, "В корзину" puts a product in the cart (the pâté is out of stock: the Indoor food); + and − change
        // its count on the tile.
        Screen.signUp(Scopes.appComponent(app), backend, "+7 (999) 222-69-96")
        // (each change is given 3 s to reach the server and the list's reload after it; a tap during a reload is dropped, so it is made again)
        fun tapUntil(text: String, shown: String) = repeat(3) { if (shown !in texts(list)) { tap(list, text); idle(15000) { shown in texts(list) }; idle(3000) } }
        tapUntil("В корзину", "1")
        tapUntil("+", "2")
        tapUntil("−", "1")
        assertEquals(listOf("−", "1", "+"), texts(list).filter { it in listOf("−", "1", "2", "+", "В корзину") })

        // The favourite switch of the first tile (the pâté) puts it into the user's favorites on the server.
        val pate = backend.data.products.first { it.title == "Паштет для стерилизованных кошек" }
        val user = backend.sessions.users.single { it.phone != null }
        // (the list reloads after the cart change: a tap during the reload is dropped, so it is made again)
        repeat(3) {
            if (user.favorites.isNotEmpty()) return@repeat
            idle(15000) { "В избранное" in texts(list) }
            assertTrue(tap(list, "В избранное"))
            idle(15000) { user.favorites.isNotEmpty() }
        }
        assertTrue(user.favorites.single() in pate.variants.map { it.id } + pate.id)
        // The tile shows it once the server answered.
        idle(15000) { "Убрать из избранного" in texts(list) }
        assertTrue(texts(list).toString(), "Убрать из избранного" in texts(list))

        // A tapped product opens its card.
        fun card() = fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        repeat(3) {
            if (card() != null) return@repeat
            idle(15000) { "Паштет для стерилизованных кошек" in texts(list) }
            tap(list, "Паштет для стерилизованных кошек")
            idle(15000) { card()?.let { "Паштет для стерилизованных кошек" in texts(it) } == true }
        }
        assertTrue("Паштет для стерилизованных кошек" in texts(card()!!))
        controller.pause().stop().destroy()
    }
}
