package favorites

import android.os.Looper
import android.provider.Settings
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.favorites.coroutines.FavoritesNavArgs
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import stubs.backend.StubBackend

/** Job #32: from the start, the favorites screen (opened as More / Profile open it) lists the user's favorites; removing one takes it off. */
@RunWith(RobolectricTestRunner::class)
class FavoritesScreenFromStartTest {

    private val backend = StubBackend().start()

    // The store is one per process: the roots that other tests' Apps left there go, so this App binds its own.
    init { app.lifecycle.OwnerResolver.map.keys.toList().forEach(app.lifecycle.OwnerResolver.evictor::evict) }
    // As in StartApp: FirebaseMessaging's topic subscription fails on its own thread under Robolectric (no Play services),
    // which would end the process through the crash reporter; such errors are printed and the test goes on.
    init { Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: ${error.stackTraceToString()}") } }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFavoritesScreenListsTheFavoritesAndRemovingOneTakesItOff() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        // Animations off (as on a test device): the loading skeletons' shimmer would otherwise ask for frames for ever.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<App>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        idle()
        // Signed in with the code the server logged; two favorites added for the session through the API.
        runBlocking {
            val device = root.tokenManager().getDeviceId()
            root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 111-22-55"))
            root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79991112255", backend.log.last().substringAfterLast(": "))))
            val cityId = root.getLocationInteractor().getLocation().city.id
            root.addToFavoritesUseCase()(1011, cityId)
            root.addToFavoritesUseCase()(1021, cityId)
        }
        val window = controller.get().window.decorView

        // As the More tab opens it (MoreTabFactory.showMessage): favorites.FavoritesScreen on the current tab's router.
        root.navigationState.router.sendMessage(FavoritesScreen(navArgs = FavoritesNavArgs("Ещё")))
        idle()
        val shown = texts(window)
        assertTrue(shown.toString(), "Сухой корм для взрослых кошек Indoor" in shown)
        assertTrue(shown.toString(), "Сухой корм для стерилизованных кошек с лососем" in shown)

        // Removing the first (the last added, 1021): the server drops it and the list, loaded again, no longer shows it.
        assertTrue(tap(window, "Убрать из избранного"))
        idle()
        assertEquals(1, runBlocking { root.favoritesRepository().getFavoritesCount(1).count })
        root.navigationState.router.sendMessage(FavoritesScreen(navArgs = FavoritesNavArgs("Ещё")))
        idle()
        assertFalse("Сухой корм для стерилизованных кошек с лососем" in texts(window))
        assertTrue("Сухой корм для взрослых кошек Indoor" in texts(window))
        controller.pause().stop().destroy()
    }

    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    private fun views(root: View): List<View> =
        if (!root.isShown) emptyList() else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(root: View) = views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.all() }

    private fun texts(root: View) = nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun tap(root: View, text: String): Boolean {
        var node: SemanticsNode? = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
}
