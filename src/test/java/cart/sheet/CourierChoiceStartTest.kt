package cart.sheet

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import checkout.model.CourierDelivery
import checkout.model.OrderBlocker
import orderform2.OrderFormScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.type.DeliveryType
import start.Screen
import stubs.backend.StubBackend

/**
 * The order-data sheet's courier rows (CourierDelegate): nothing built opens the courier choice (no first-commit code passes couriers), so
 * the form's dialog manager is called as its launcher would be (BottomSheetLauncher with blockerItems) on the form's
 * courier deliveries from the stub: each row shows its carrier and line, a blocked one its blockers icon, whose tap shows
 * the blockers' hint (TooltipHost); the tapped courier saved goes to the DeliveryIdUpdate channel, the sheet closes, and the
 * form takes it as its delivery (OrderStatusChangeCollector; the channel's post reaches its newest subscriber, the form).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CourierChoiceStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aTappedCourierIsSavedAndTheSheetCloses() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-51-15")
        val fragment = OrderFormScreen.open(controller, root)
        assertTrue(Screen.tap(fragment.requireView(), "Курьером"))
        val courier = fragment.viewModel.cartDelivery.scenario!!.scenarios.first { it.delivery.deliveryType == DeliveryType.COURIER }.delivery
        val couriers = arrayListOf(CourierDelivery(courier.id, courier.carrier, "Завтра, ${courier.deliveryPrice} ₽", null, true),
            CourierDelivery(courier.id + 1000, courier.carrier.copy(title = "Другая служба"), "Послезавтра", listOf(OrderBlocker.DEFAULT), false))
        // the button chose the courier it prices; cleared, so that the sheet's save is what sets it
        assertEquals(courier.id, fragment.viewModel.delivery.selection?.deliveryId)
        fragment.viewModel.cartDelivery.run { setSelection(selection?.copy(deliveryId = null)) }
        BottomSheetLauncher.show(fragment.childFragmentManager, null, blockerItems = couriers)

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<ChoiceBottomSheet>().mapNotNull { it.view }.firstOrNull { it.isShown }
        Screen.idle(15000) { sheet()?.let { "Другая служба" in Screen.texts(it) } == true }
        val texts = Screen.texts(sheet()!!)
        assertTrue(texts.toString(), listOf(courier.carrier.title, "Завтра, ${courier.deliveryPrice} ₽", "Послезавтра").all { it in texts })
        // the blocked courier's blockers icon shows, the available one's not
        val icons = Screen.views(sheet()!!).filter { it.id == app.R.id.tooltipIcon }
        assertEquals(1, icons.size)
        // its tap: the blockers' hint over the sheet (TooltipHost in the dialog's window); its close button removes it
        val window = Screen.fragments(controller.get()).filterIsInstance<ChoiceBottomSheet>().first { it.view?.isShown == true }.requireDialog().window!!.decorView
        assertTrue(icons.single().performClick())
        Screen.idle(2000) { OrderBlocker.DEFAULT.description in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), OrderBlocker.DEFAULT.description in Screen.texts(window))
        assertTrue(Screen.tap(window, "Закрыть"))
        Screen.idle(500)
        assertTrue(OrderBlocker.DEFAULT.description !in Screen.texts(window))
        assertTrue(Screen.tap(sheet()!!, courier.carrier.title))
        Screen.idle(2000)
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        // the form takes it from the DeliveryIdUpdate channel (OrderStatusChangeCollector): its delivery is the saved courier
        Screen.idle(5000) { fragment.viewModel.delivery.selection?.deliveryId == courier.id && sheet() == null }
        assertEquals(courier.id, fragment.viewModel.delivery.selection?.deliveryId)
        assertEquals(null, sheet())
        controller.pause().stop().destroy()
    }
}
