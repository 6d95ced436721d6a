package ru.midabex.app.feature_products.compose.screen

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.Json
import stubs.backend.StubBackend
import stubs.backend.StubData
import stubs.backend.obj
import java.io.File

/**
 * A guest (no session: the app has tokens only once signed in) adds from the products list's slider as the search and
 * the product card do, through AddToCartUseCase: the line shows in the app's cart at once, the refused call reaches no server cart and is not thrown at the main
 * thread (the slider's add went straight to the repository and threw there, which ends the app on a device).
 */
@RunWith(RobolectricTestRunner::class)
class SuggestSliderGuestStartTest {

    // Every product new, as in SuggestSliderStartTest: the server recommends its pages.
    private val backend = StubBackend(StubData(Json.parse(File("stubs/backend/data.json").readText()).obj().also { root ->
        @Suppress("UNCHECKED_CAST")
        (root["products"] as List<MutableMap<String, Any?>>).forEach { it["isNew"] = true }
    })).start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestsAddShowsInTheAppsCart() {
        val thrown = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if ("Main" in t.name) thrown += e }
        val app = ApplicationProvider.getApplicationContext<App>()
        val push = Intent(app, SingleActivity::class.java)
            .putExtra("push_id", "7").putExtra("pushType", "brand").putExtra("brandName", "Royal Canin").putExtra("brandIds", "[1]")
        val controller = Screen.start(backend, push)
        fun list() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view
        idle(15000) { list()?.let { "Фильтры (1)" in texts(it) } == true }
        val list = list()!!
        tap(list, "Фильтры (1)")
        idle(1500)
        val sheet = fragments(controller.get()).filterIsInstance<DialogFragment>()
            .last { it.javaClass.simpleName == "ProductsFiltersBottomSheet" }.requireDialog().window!!.decorView
        tap(sheet, "Для пожилых")
        idle(1500)
        tap(sheet, "Беззерновой")
        idle(1500)
        tap(sheet, "Нет подходящих товаров")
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
