package ru.teldevex.petshop

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_product.screen.ProductFragment
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * The card's similar grid (products of its category) shows each product's discount badge; a tap opens that
 * product's card, whose price reduced without a discount names its reason.
 */
@RunWith(RobolectricTestRunner::class)
class SimilarGoodsStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSimilarGridOpensAProductWhoseReducedPriceNamesItsReason() {
        val controller = Screen.start(backend, Screen.productPush())
        val activity = controller.get()
        fun cards() = fragments(activity).filterIsInstance<ProductFragment>().mapNotNull { it.view }
        idle(15000) { cards().firstOrNull()?.let { "Похожие товары" in texts(it) } == true }
        val first = cards().first()
        // The stub's product 2 (in the same category) has a 10% discount.
        assertTrue(texts(first).toString(), "Похожие товары" in texts(first) && texts(first).any { "кошек с лососем" in it && it.endsWith("558 ₽ -10%") })

        val senior = backend.data.products.single { it.reducePriceReason != null }
        tap(first, senior.title)
        fun opened() = cards().firstOrNull { it !== first }
        idle(15000) { opened()?.let { "Цена снижена: истекает срок годности" in texts(it) } == true }
        assertTrue(cards().map { texts(it) }.toString(), senior.title in texts(opened()!!) && "Цена снижена: истекает срок годности" in texts(opened()!!))
        controller.pause().stop().destroy()
    }
}
