package autoorder

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import start.Screen
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** The Auto-order tab lists the session's auto-orders (their products' images); resuming a stopped one makes it active on the server and on screen. */
@RunWith(RobolectricTestRunner::class)
class AutoOrdersTabStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theTabListsTheSessionsAutoOrderAndResumingAStoppedOneMakesItActive() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        idle(1000)

        // The session signs in and orders the cart with auto-order on (every 2 weeks on Wednesday); the pattern is then stopped.
        Screen.signUp(root, backend, "+7 (999) 555-44-33")
        val patternId = orderWithAutoOrder(root).id
        runBlocking { root.autoOrdersRepository().editAutoOrderStatus(patternId, AutoOrderStatus.NOT_ACTIVE) }

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!!
        idle(15000) { "Автозаказ приостановлен" in texts(window) }
        val shown = texts(window)
        assertTrue(shown.toString(), "Автозаказ №1" in shown && "Автозаказ приостановлен" in shown)
        // The card's products row: an image slot for the pattern's one product.
        assertEquals(1, with(Screen) { nodes(window).count { it.config.getOrNull(SemanticsProperties.Role) == Role.Image } })

        // Resume: the card's button sends the new status; the server's pattern is active and the card shows its schedule.
        tap(window, "Возобновить")
        idle(15000) { "Повтор каждые 2 недели" in texts(window) }
        assertEquals(AutoOrderStatus.ACTIVE, runBlocking { root.autoOrdersRepository().getAutoOrderPatternDetails(patternId) }.status)
        assertTrue(texts(window).toString(), "Повтор каждые 2 недели" in texts(window))
        controller.pause().stop().destroy()
    }
}
