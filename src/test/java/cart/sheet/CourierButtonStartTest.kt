package cart.sheet

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import orderform2.OrderFormScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.Json
import stubs.backend.StubBackend
import stubs.backend.StubData
import stubs.backend.obj
import java.io.File

/** The order-data sheet's courier choice opened by the form: the stub's data with a second courier way (a free one, the partner's carrier). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CourierButtonStartTest {

    private val backend = StubBackend(StubData(Json.parse(File("stubs/backend/data.json").readText()).obj().also { root ->
        @Suppress("UNCHECKED_CAST")
        val deliveries = root["deliveries"] as MutableList<MutableMap<String, Any?>>
        deliveries.add(HashMap(deliveries.first { it["type"] == "courier" }).apply { put("id", 5); put("carrierId", 3); put("price", 0) })
    })).start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /** with two courier ways on the stub, the form's courier button opens the choice; the saved one's blockers go out. */
    @Test
    fun theCourierButtonOpensTheChoice() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-51-16")
        val fragment = OrderFormScreen.open(controller, root)
        assertTrue(Screen.tap(fragment.requireView(), "Курьером"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<ChoiceBottomSheet>().mapNotNull { it.view }.firstOrNull { it.isShown }
        Screen.idle(15000) { sheet()?.let { "Пункты выдачи партнёра" in Screen.texts(it) } == true }
        assertTrue(Screen.texts(sheet()!!).toString(), listOf("Курьер Зоомагазина", "Пункты выдачи партнёра", "Бесплатно").all { it in Screen.texts(sheet()!!) })
        // the form's blockers (its @BlockersUpdate sink) reach the choice's channel; the test is their newest subscriber here
        val sent = mutableListOf<order.updates.BlockersUpdateResult>()
        val job = root.broadcaster<order.updates.BlockersUpdateResult>(actionhandler.BlockersDataUpdate::class.java).observe()
            .onEach { sent += it }.launchIn(kotlinx.coroutines.MainScope())
        assertTrue(Screen.tap(sheet()!!, "Пункты выдачи партнёра"))
        Screen.idle(2000)
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        Screen.idle(5000) { fragment.viewModel.delivery.selection?.deliveryId == 5 && sent.isNotEmpty() }
        assertEquals(5, fragment.viewModel.delivery.selection?.deliveryId)
        assertEquals(5, sent.last().selectedDeliveryId)
        assertEquals(listOf(1, 5), sent.last().couriers.map { it.deliveryId })
        assertTrue(sent.last().paymentTypes.isNotEmpty())
        job.cancel()
        controller.pause().stop().destroy()
    }
}
