package autoorder

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * #30: the Auto-order tab's cards open their auto-order through the flow router (the tab host PickupScreen's own router,
 * which the root provides). The details screen itself (AutoOrderFragment) is not in the build yet: the tap reaches the
 * router without failing (with no router the tap threw) and the list stays.
 */
@RunWith(RobolectricTestRunner::class)
class AutoOrderDetailsStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun detailsOfACardGoThroughTheTabsFlowRouter() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        idle(1000)
        Screen.signUp(root, backend, "+7 (999) 555-44-33")
        orderWithAutoOrder(root)

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!!
        idle(1000)
        assertTrue(texts(window).toString(), "Автозаказ №1" in texts(window))

        // "Подробнее": the list hands the pattern to the flow router that the root gave the tab's component.
        assertTrue(tap(window, "Подробнее"))
        idle(1000)
        assertTrue(texts(window).toString(), "Автозаказ №1" in texts(window))
        controller.pause().stop().destroy()
    }
}
