package login.flow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.error.LoginReason
import app.lifecycle.OwnerResolver
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertFalse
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
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * #37 from the app's start: the login flow opens (as ordering asks for it), the typed phone gets a code that the stub
 * backend logs, a wrong code is refused on the code screen, the logged one signs the user in and closes the flow, and
 * the profile then shows the user's bonus card.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStartTest {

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

    // The main thread's clock moves with real time, so the network answers arrive; Compose lays out what changed as a drawn frame would.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        window?.all()?.filterIsInstance<ViewRootForTest>()?.forEach { it.measureAndLayoutForTest() }
        Thread.sleep(20)
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun nodes() = window!!.all().filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
    private fun texts() = nodes().mapNotNull { it.text() }
    private fun field() = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
    private fun type(text: String) { field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); idle() }
    private fun tap(text: String) {
        nodes().first { it.text() == text }.let { generateSequence(it) { n -> n.parent } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aPhoneAndTheLoggedCodeSignTheGuestInAndTheProfileShowsTheUser() {
        // Firebase's clients fail on threads of their own under Robolectric (no Play services); a crash on the main thread is the app's.
        val mainCrashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            println("[crash] ${thread.name}: ${error.stackTraceToString()}")
            if (thread == Looper.getMainLooper().thread) mainCrashes += error
        }
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        val activity = controller.get()
        window = activity.window.decorView
        idle()

        root.loginPresenter().onReasonSelected(LoginReason.ORDERING)
        idle()
        assertTrue(texts().toString(), "Войдите, чтобы оформить заказ" in texts())

        type("+7 (999) 555-00-77")
        tap("Далее")
        val code = backend.log.last().substringAfterLast(": ")
        assertTrue(texts().toString(), "Введите код" in texts())

        type("%04d".format((code.toInt() + 1) % 10000))
        assertTrue(texts().toString(), "Неверный код" in texts())
        type(code)
        assertFalse(activity.supportFragmentManager.fragments.any { it is LoginFlowFragment })
        assertTrue(mainCrashes.toString(), mainCrashes.isEmpty())

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.PROFILE.itemId!!
        idle()
        assertTrue(texts().toString(), texts().any { it.startsWith("Бонусная карта ") })
        controller.pause().stop().destroy()
    }
}
