package autoorder

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.FrequencyType
import ru.midabex.app.feature_product.screen.ProductFragment
import start.Screen
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** The Auto-order tab's "Подробнее" opens the auto-order's details (its top bar leads back); a product row opens the product; a schedule picked there is saved; stopping it pauses it on the server; deleting the paused one drops it. */
@RunWith(RobolectricTestRunner::class)
class AutoOrderStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theDetailsShowTheScheduleAndStoppingPausesTheAutoOrder() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        idle(1000)

        // The session signs in and orders the cart with auto-order on (every 2 weeks on Wednesday).
        Screen.signUp(root, backend, "+7 (999) 555-44-33")
        val patternId = orderWithAutoOrder(root).id

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!!
        idle(15000) { "Подробнее" in texts(window) }

        // Its details: the title, the weekday and the period, the products and the stop button.
        assertTrue(tap(window, "Подробнее"))
        idle(15000) { "Остановить автозаказ" in texts(window) }
        val shown = texts(window)
        assertTrue(shown.toString(), "Автозаказ активен" in shown && "День доставки: среда" in shown && "Повтор каждые 2 недели" in shown && "1 товар" in shown)
        // Its product row opens the product; back returns to the details.
        assertTrue(tap(window, "1 шт."))
        idle(15000) { Screen.fragments(controller.get()).any { it is ProductFragment && it.isVisible } }
        assertTrue(Screen.fragments(controller.get()).any { it is ProductFragment && it.isVisible })
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle(15000) { "Остановить автозаказ" in texts(window) }

        // Its top bar: the title and the way back ("Автозаказы"). With a pick unsaved, back asks first and "Не сохранять" reverts it; then back returns to the list.
        assertTrue(shown.toString(), shown.count { it == "Автозаказ №1" } == 2 && "Автозаказы" in shown)
        // The city's questions about auto-orders: a tap opens the answer.
        assertTrue(tap(window, "Вопросы об автозаказе"))
        idle(5000) { texts(window).any { it.startsWith("Автозаказ можно приостановить") } }
        assertTrue(texts(window).toString(), texts(window).any { it.startsWith("Автозаказ можно приостановить") })
        assertTrue(tap(window, "День доставки: среда"))
        idle(5000) { "понедельник" in texts(window) }
        assertTrue(tap(window, "воскресенье"))
        idle(3000)
        assertTrue(tap(window, "Автозаказы"))
        idle(5000) { "Сохранить изменения?" in texts(window) }
        assertTrue(tap(window, "Не сохранять"))
        idle(5000) { "День доставки: среда" in texts(window) }
        assertTrue(tap(window, "Автозаказы"))
        idle(15000) { "Остановить автозаказ" !in texts(window) && "Подробнее" in texts(window) }
        assertTrue(tap(window, "Подробнее"))
        idle(15000) { "Остановить автозаказ" in texts(window) }

        // The schedule rows open their options; a pick and Save store it in the server's pattern (Sunday, then every 3 weeks).
        assertTrue(tap(window, "День доставки: среда"))
        idle(5000) { "понедельник" in texts(window) }
        assertTrue(tap(window, "воскресенье"))
        idle(3000)
        assertTrue(tap(window, "Сохранить изменения"))
        idle(15000) { "День доставки: воскресенье" in texts(window) && "понедельник" !in texts(window) }
        assertTrue(tap(window, "Повтор каждые 2 недели"))
        idle(5000) { "Повтор каждые 3 недели" in texts(window) }
        assertTrue(tap(window, "Повтор каждые 3 недели"))
        idle(3000)
        assertTrue(tap(window, "Сохранить изменения"))
        idle(15000) { "Повтор каждую 1 неделю" !in texts(window) && "Повтор каждые 3 недели" in texts(window) }
        assertEquals(listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 0), FrequencyResponse(FrequencyType.PERIOD_WEEK, 3)), runBlocking { root.autoOrdersRepository().getAutoOrderPatternDetails(patternId) }.frequency)

        // Stop, confirmed: the server's pattern is paused and the screen goes back to the list, which shows it paused.
        assertTrue(tap(window, "Остановить автозаказ"))
        idle(15000) { "Приостановить" in texts(window) }
        assertTrue(tap(window, "Приостановить"))
        idle(15000) { "Автозаказ приостановлен" in texts(window) && "Остановить автозаказ" !in texts(window) }
        assertEquals(AutoOrderStatus.NOT_ACTIVE, runBlocking { root.autoOrdersRepository().getAutoOrderPatternDetails(patternId) }.status)
        assertTrue(texts(window).toString(), "Автозаказ приостановлен" in texts(window))

        // The paused one's details offer deletion; confirmed, the server drops the pattern and the list is left without it.
        assertTrue(tap(window, "Подробнее"))
        idle(15000) { "Удалить автозаказ" in texts(window) }
        assertTrue(tap(window, "Удалить автозаказ"))
        idle(15000) { "Удалить автозаказ?" in texts(window) }
        val confirm = with(Screen) { nodes(window).first { it.label() == "Удалить" } }
        assertTrue(generateSequence(confirm) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke())
        idle(15000) { "Удалить автозаказ" !in texts(window) && "Автозаказ приостановлен" !in texts(window) }
        assertTrue(texts(window).toString(), "Подробнее" !in texts(window))
        assertTrue(runBlocking { root.autoOrdersRepository().getAutoOrderPatterns() }.none { it.id == patternId })
        controller.pause().stop().destroy()
    }
}
