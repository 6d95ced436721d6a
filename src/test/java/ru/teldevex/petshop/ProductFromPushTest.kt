package ru.teldevex.petshop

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.midabex.app.feature_product.screen.ProductFragment
import stubs.backend.StubBackend
import databinding.FragmentTabControllerBinding
import tabcontainer.TabControllerFragment
import java.time.Duration

/** #10: a tapped product push opens the product card from the start; it shows the product's name and price, and puts it into the cart. */
@RunWith(RobolectricTestRunner::class)
class ProductFromPushTest {

    private val backend = StubBackend().start()

    // The store is one per process: the roots that other tests' Apps left there go, so this App binds its own.
    init { app.lifecycle.OwnerResolver.map.keys.toList().forEach(app.lifecycle.OwnerResolver.evictor::evict) }

    @After
    fun stop() = backend.stop()

    private fun idle(until: () -> Boolean = { false }) = repeat(150) {
        if (until()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(root: View): List<SemanticsNode> =
        if (root is ViewRootForTest) root.semanticsOwner.rootSemanticsNode.all()
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList()

    private fun texts(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    @Test
    fun aProductPushOpensTheProductCardWhoseCartButtonAddsIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Firebase's session client fails on its own thread under Robolectric; that must not end the run (as in StartApp).
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: $error") }
        val root = Scopes.appComponent(app)
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val push = Intent(app, SingleActivity::class.java)
            .putExtra("push_id", "7").putExtra("pushType", "product").putExtra("productId", "1011").putExtra("brandName", "Royal Canin")
        val controller = Robolectric.buildActivity(SingleActivity::class.java, push).setup()
        val activity = controller.get()
        fun card() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
            .filterIsInstance<ProductFragment>().firstOrNull()?.view
        idle { card()?.let { "690 ₽" in texts(it) } == true }

        val shown = texts(card()!!)
        assertTrue(shown.toString(), "Сухой корм для взрослых кошек Indoor" in shown && "690 ₽" in shown)

        // The cart button puts one of the product into the cart: the cart store has it, the Cart tab's badge counts it.
        nodes(card()!!).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == "В корзину" }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        val badge = FragmentTabControllerBinding.bind(host.requireView()).cartCounterText
        idle { badge.text.toString() == "1" }
        assertEquals(listOf(1011), root.cartStore().getState().base.cartProducts.map { it.productId })
        assertEquals("1", badge.text.toString())
        controller.pause().stop().destroy()
    }
}
