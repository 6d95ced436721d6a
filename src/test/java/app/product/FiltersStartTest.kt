package app.product

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity
import stubs.backend.StubBackend

/**
 * #7: on the products list of a brand push, the filters button opens the filters sheet; a ticked value shows the
 * count of the matching products, and applying it reloads the list with only those products (the filter travels
 * from the sheet's view model to the list's on the root's one channel).
 */
@Suppress("OPT_IN_USAGE", "OPT_IN_USAGE_ERROR")
@RunWith(RobolectricTestRunner::class)
class FiltersStartTest {

    private val backend = StubBackend().start()

    init {
        app.lifecycle.OwnerResolver.map.keys.toList().forEach(app.lifecycle.OwnerResolver.evictor::evict)
    }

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
    private fun fragments(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun openFilters(activity: SingleActivity, list: View, button: String): View {
        var node: SemanticsNode? = nodes(list).first { it.text() == button }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1500)
        return fragments(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .last { it.javaClass.simpleName == "ProductsFiltersBottomSheet" }.requireDialog().window!!.decorView
    }

    @Test
    fun aTickedValueAppliedInTheFiltersSheetLeavesOnlyTheMatchingProductsInTheList() {
        val app = ApplicationProvider.getApplicationContext<App>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: $error") }
        Scopes.appComponent(app).apiEnvironmentRepository().setApiEnvironment(backend.url)
        val push = Intent(app, SingleActivity::class.java)
            .putExtra("push_id", "7").putExtra("pushType", "brand").putExtra("brandName", "Royal Canin").putExtra("brandIds", "[1]")
        val controller = Robolectric.buildActivity(SingleActivity::class.java, push).setup()
        idle(2000)
        val list = fragments(controller.get().supportFragmentManager.fragments).filterIsInstance<ProductsFragment>().single().requireView()

        // The brand of the push is the one filter chosen; the sheet opens on the button.
        var window = openFilters(controller.get(), list, "Фильтры (1)")

        // Royal Canin's products for the elderly in data.json: the dry cat food and the small-dog food.
        views(window).filterIsInstance<Chip>().single { it.text == "Для пожилых" }.performClick()
        idle(1500)
        val show = window.findViewById<View>(R.id.showButton)
        assertEquals("Показать 2 товара", views(show).filterIsInstance<TextView>().first().text.toString())
        show.performClick()
        idle(2000)

        assertEquals(listOf("Фильтры (2)", "Сухой корм для пожилых кошек 7+ 2350 ₽", "Корм для пожилых собак мелких пород 990 ₽"),
            texts(list).filter { it.endsWith("₽") || it.startsWith("Фильтры") })

        // Reset drops every choice, the brand's too: the sheet counts the whole catalog.
        window = openFilters(controller.get(), list, "Фильтры (2)")
        window.findViewById<View>(R.id.resetText).performClick()
        idle(1500)
        assertEquals("Показать 40 товаров", views(window.findViewById(R.id.showButton)).filterIsInstance<TextView>().first().text.toString())
        controller.pause().stop().destroy()
    }
}
