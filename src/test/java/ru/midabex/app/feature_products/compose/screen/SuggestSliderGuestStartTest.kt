package ru.midabex.app.feature_products.compose.screen

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts

/**
 * A guest (no session: the app has tokens only once signed in) adds from the products list's slider as the search and
 * the product card do, through AddToCartUseCase: the line shows in the app's cart at once, the refused call reaches no server cart and is not thrown at the main
 * thread (the slider's add went straight to the repository and threw there, which ends the app on a device).
 */
@RunWith(RobolectricTestRunner::class)
class SuggestSliderGuestStartTest {

    // Every product new, as in SuggestSliderStartTest: the server recommends its pages.
    private val backend = everyProductNewBackend()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestsAddShowsInTheAppsCart() {
        val thrown = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if ("Main" in t.name) thrown += e }
        val app = ApplicationProvider.getApplicationContext<App>()
        val controller = Screen.start(backend, Screen.brandPush())
        val list = emptiedList(controller)
        val recommended = backend.data.products.filter { it.variants.any { v -> v.stock > 0 } }.map { it.title }
        idle(15000) { texts(list).count { t -> recommended.any { t.startsWith("$it ") } } >= recommended.size }

        fun cart() = Scopes.appComponent(app).cartStore().getState().base.cartProducts.map { it.product.productBaseInfo.countInCart }
        assertTrue(tap(list, "В корзину"))
        idle(10000) { cart().isNotEmpty() }
        assertEquals(listOf(1), cart())
        assertEquals(listOf<Throwable>(), thrown)
        assertTrue(backend.sessions.users.isEmpty())
        controller.pause().stop().destroy()
    }
}
