package deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.error.ErrorEvent
import app.lifecycle.Scopes
import androidx.fragment.app.DialogFragment
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.texts
import stubs.backend.StubBackend
import tabcontainer.TabContainerFragment
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** A VIEW intent's link goes through the deeplink dialog to the server: a product link opens the product card, a brand link its products list, a bad one the error (its snack bar) and the main tab (its home). */
@RunWith(RobolectricTestRunner::class)
class DeeplinkStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    private fun link(url: String) =
        Intent(ApplicationProvider.getApplicationContext<App>(), SingleActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))

    @Test
    fun aProductLinkOpensTheProductCard() {
        val controller = Screen.start(backend, link("https://petshop.example/product/1011"))
        val activity = controller.get()
        fun card() = fragments(activity).filterIsInstance<ProductFragment>().firstOrNull()?.view
        idle(15000) { card()?.let { "690 ₽" in texts(it) } == true }
        assertTrue(texts(card()!!).toString(), "Сухой корм для взрослых кошек Indoor" in texts(card()!!))

        // A brand link opens the list of that brand's products: Royal Canin's in data.json, by popularity (as its push shows them).
        controller.newIntent(link("https://petshop.example/brand/royal-canin"))
        fun list() = fragments(activity).filterIsInstance<ProductsFragment>().singleOrNull()?.view
        idle(15000) { list()?.let { texts(it).count { t -> t.endsWith("₽") } == 2 } == true }
        assertEquals(listOf("Сухой корм для пожилых кошек 7+ 2350 ₽", "Паштет для стерилизованных кошек 119 ₽"), texts(list()!!).filter { it.endsWith("₽") })
        controller.pause().stop().destroy()
    }

    @Test
    fun aBadLinkShowsTheErrorAndTheMainTab() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val errors = mutableListOf<ErrorEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        root.errorHandler().getErrors().onEach { errors += it }.launchIn(scope)
        val controller = Screen.start(backend)
        val activity = controller.get()
        fun host() = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as? TabControllerFragment
        fun shown() = host()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<TabContainerFragment>().filter { !it.isHidden }.map { it.tab }
        idle(5000) { shown() == listOf(TabType.CATALOG) }
        FragmentTabControllerBinding.bind(host()!!.requireView()).petshopBottomNavigation.selectedItemId = TabType.PROFILE.itemId!!
        idle(5000) { shown() == listOf(TabType.PROFILE) }

        controller.newIntent(link("https://petshop.example/nothing/here"))
        fun badLink() = errors.any { it.throwable.message == "Ссылка не распознана" }
        // The error's snack bar is shown over the top window: the deeplink dialog's while it is open.
        var snackbar = false
        fun windows() = listOf(activity.window.decorView) + fragments(activity).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        idle(15000) { snackbar = snackbar || windows().any { "Ссылка не распознана" in texts(it) }; badLink() && shown() == listOf(TabType.CATALOG) && snackbar }
        assertTrue(errors.map { it.throwable.message }.toString(), badLink())
        assertEquals(listOf(TabType.CATALOG), shown())
        // The new tab host's Catalog tab shows its root, the catalog home (its search bar; blank without its root).
        idle(15000) { "Поиск товаров" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "Поиск товаров" in texts(activity.window.decorView))
        assertTrue(snackbar)
        scope.cancel()
        controller.pause().stop().destroy()
    }
}
