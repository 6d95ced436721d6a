/*
 * Drives the app from its start on the stub backend. It signs up, places a pickup order with an
 * auto-order every 2 weeks on Wednesday, then opens the auto-order tab and that order's details.
 * Changing the delivery day to Sunday and then leaving with the change unsaved raises the save
 * prompt. Choosing not to save must show the notice and put back Wednesday. Each step waits, with
 * a timeout, for text that proves the previous one took effect.
 */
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

/** An auto-order's unsaved pick, back -> "Не сохранять": the pick is reverted and "Изменения не сохранены" shows. */
@RunWith(RobolectricTestRunner::class)
class AutoOrderDiscardNoticeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun discardingThePicksSaysSo() {
        // The root component taken from the App object is the same one the UI uses.
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        // Lets the start screen settle before signing up.
        idle(1000)
        Screen.signUp(root, backend, "+7 (999) 555-44-36")
        orderWithAutoOrder(root)

        // The tab controller lives in fragment_dialog_placeholder.
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        // Setting the selected item switches to the auto-order tab as a user's tap would.
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!!
        idle(15000) { "Подробнее" in texts(window) }
        assertTrue(tap(window, "Подробнее"))
        idle(15000) { "Остановить автозаказ" in texts(window) }

        // Wednesday comes from DAY_WEEK 3 set by orderWithAutoOrder.
        assertTrue(tap(window, "День доставки: среда"))
        idle(5000) { "воскресенье" in texts(window) }
        assertTrue(tap(window, "воскресенье"))
        idle(5000) { "День доставки: воскресенье" in texts(window) }
        // Leaving the details with an unsaved pick must raise the save prompt.
        assertTrue(tap(window, "Автозаказы"))
        idle(5000) { "Сохранить изменения?" in texts(window) }
        assertTrue(tap(window, "Не сохранять"))
        idle(5000) { "Изменения не сохранены" in texts(window) }
        val shown = texts(window)
        // The shown texts become the failure message for diagnosis.
        assertTrue(shown.toString(), "Изменения не сохранены" in shown && "День доставки: среда" in shown)
        controller.pause().stop().destroy()
    }
}
