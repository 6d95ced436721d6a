package favorites

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.OwnerResolver
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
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
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** #32: a signed-in user with a favorite opens the Profile tab's "Избранное" and sees the product in the favorites list. */
@RunWith(RobolectricTestRunner::class)
class FavoritesStartTest {

    private val backend = StubBackend().start()

    // The store is one per process: the roots that other tests' Apps left there go, so this App binds its own.
    init {
        OwnerResolver.map.keys.toList().forEach(OwnerResolver.evictor::evict)
        // Frames come only as the clock moves: the catalog's shimmer animates for ever and would keep idle() busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = backend.stop()

    private var window: View? = null

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        window?.all()?.filterIsInstance<ViewRootForTest>()?.forEach { it.measureAndLayoutForTest() }
        Thread.sleep(20)
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun nodes(root: View) = root.all().filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
    private fun texts(root: View) = nodes(root).mapNotNull { it.text() }

    @Test
    fun theProfilesFavoritesItemOpensTheListWithTheFavoriteProduct() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: ${error.stackTraceToString()}") }
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        window = controller.get().window.decorView
        idle()

        // Signed in with the code the server logged; the product's 400 g pack made a favorite through the app's use case.
        runBlocking {
            val device = root.tokenManager().getDeviceId()
            root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 111-22-66"))
            root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79991112266", backend.log.last().substringAfterLast(": "))))
            root.addToFavoritesUseCase()(1011, root.getLocationInteractor().getLocation().city.id)
        }

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.PROFILE.itemId!!
        idle()
        val window = window!!
        nodes(window).first { it.text()?.startsWith("Избранное") == true }.let { generateSequence(it) { n -> n.parent } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val shown = texts(window)
        assertTrue(shown.toString(), "Сухой корм для взрослых кошек Indoor" in shown)
        controller.pause().stop().destroy()
    }
}
