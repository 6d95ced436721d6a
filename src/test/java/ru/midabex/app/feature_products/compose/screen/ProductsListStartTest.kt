package ru.midabex.app.feature_products.compose.screen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.selectitem.SelectItemFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import stubs.backend.StubBackend

/** #6: a tapped brand push opens the products list with that brand's products; a sorting chosen in the pick-one sheet reorders it. */
@Suppress("OPT_IN_USAGE", "OPT_IN_USAGE_ERROR")
@RunWith(RobolectricTestRunner::class)
class ProductsListStartTest {

    private val backend = StubBackend().start()

    init { app.lifecycle.OwnerResolver.map.keys.toList().forEach(app.lifecycle.OwnerResolver.evictor::evict) }

    @After
    fun stop() = backend.stop()

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun nodes(root: View) = views(root).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
    private fun texts(root: View) = nodes(root).mapNotNull { it.text() }
    private fun tap(root: View, text: String) {
        var node: SemanticsNode? = nodes(root).first { it.text() == text }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
    }

    // Royal Canin's products in data.json: by popularity, and by price from the cheapest.
    private val byPopularity = listOf("Сухой корм для пожилых кошек 7+ 2350 ₽", "Паштет для стерилизованных кошек 119 ₽")
    private val byPrice = listOf("Паштет для стерилизованных кошек 119 ₽", "Сухой корм для взрослых кошек Indoor 690 ₽")

    @Test
    fun aBrandPushOpensTheListOfThatBrandsProductsThatASortingReorders() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // An exception on a background thread (Firebase without Play services) is printed, not left to App's crash reporter.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: $error") }
        Scopes.appComponent(app).apiEnvironmentRepository().setApiEnvironment(backend.url)
        val push = Intent(app, SingleActivity::class.java)
            .putExtra("push_id", "7").putExtra("pushType", "brand").putExtra("brandName", "Royal Canin").putExtra("brandIds", "[1]")
        val controller = Robolectric.buildActivity(SingleActivity::class.java, push).setup()
        idle(2000)
        val fragment = controller.get().supportFragmentManager.fragments
            .flatMap { f -> listOf(f) + f.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
            .filterIsInstance<ProductsFragment>().single()
        val list = fragment.requireView()
        assertEquals(byPopularity, texts(list).filter { it.endsWith("₽") })

        tap(list, "По популярности")
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<SelectItemFragment>().single().requireDialog().window!!.decorView
        tap(sheet, "Сначала дешевле")
        tap(sheet, "Применить")
        assertEquals(listOf("Сначала дешевле") + byPrice, texts(list).filter { it.endsWith("₽") || it == "Сначала дешевле" })
        controller.pause().stop().destroy()
    }
}
