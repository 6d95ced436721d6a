package more

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.info.InfoBottomSheet
import app.lifecycle.OwnerResolver
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity
import stubs.backend.StubBackend
import tabcontainer.TabContainerFragment
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** #41: the More tab opens the More screen (search bar, location bar, menu, information); an information chip opens its sheet. */
@RunWith(RobolectricTestRunner::class)
class MoreTabStartTest {

    private val backend = StubBackend().start()

    // The store is one per process: the roots that other tests' Apps left there go, so this App binds its own.
    init {
        OwnerResolver.map.keys.toList().forEach(OwnerResolver.evictor::evict)
        // Frames come only as the clock moves: the catalog's shimmer animates for ever and would keep idle() busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: ${error.stackTraceToString()}") }
    }

    @After
    fun stop() = backend.stop()

    private var window: View? = null

    // The main thread's clock moves with real time, so the network answers arrive; Compose lays out what changed as a drawn frame would.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        window?.all()?.filterIsInstance<ViewRootForTest>()?.forEach { it.measureAndLayoutForTest() }
        Thread.sleep(20)
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun nodes(root: View) = root.all().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
    private fun texts(root: View) = nodes(root).mapNotNull { it.text() }

    @Test
    fun theMoreTabShowsTheMoreScreenAndAnInformationChipOpensItsSheet() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        window = controller.get().window.decorView
        idle()

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        idle()
        val window = window!!
        val shown = texts(window)
        // The top bar's search field, the location bar (the session's city), the menu and the information chips.
        assertTrue(shown.toString(), listOf("Поиск товаров", "Информация", "Оплата", "Политика конфиденциальности").all { it in shown })
        assertTrue(shown.toString(), shown.any { it.startsWith("Москва") })

        // The payment chip loads its content page and opens the information sheet with it.
        nodes(window).first { it.text() == "Оплата" }.let { generateSequence(it) { n -> n.parent } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val moreTab = host.childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().single { it.tab == TabType.MORE }
        assertTrue(moreTab.childFragmentManager.fragments.toString(), moreTab.childFragmentManager.fragments.any { it is InfoBottomSheet })
        controller.pause().stop().destroy()
    }
}
