package app.calendar

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.cart3.Receipt
import app.lifecycle.Scopes
import app.selectitem.SelectionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import orderform.OrderFormPeriodUpdateResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.core_ui.BaseButton
import start.Screen
import stubs.backend.StubBackend

/**
 * #19: the delivery period sheet, opened as the order form's delivery period dialog manager opens it (the form's state, a
 * delivery time chosen): "По дням месяца", the 15th, then "Сохранить" (once the stub's dates are in) hands the period to
 * the form's period channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class DeliveryPeriodStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theChosenDayOfMonthReachesTheOrderForm() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-19")
        // the order form's period channel (OrderFormActions.periodUpdateAction)
        val saved = CoroutineScope(Dispatchers.Unconfined).async {
            root.broadcaster<OrderFormPeriodUpdateResult>(actionhandler.PeriodUpdate::class.java).observe().first()
        }
        val state = CheckoutState(null, listOf(SelectionItem(1, "10:00–14:00", true)), emptyList(), Receipt(0, 0), null, null, null)
        DeliveryPeriodBottomSheet().apply { arguments = bundleOf("INIT_ARGS" to state) }.show(controller.get().supportFragmentManager, null)

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<DeliveryPeriodBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "По дням месяца" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "По дням месяца"))
        Screen.idle(5000) { sheet()?.let { "31" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "15"))
        fun button() = sheet()?.findViewById<BaseButton>(R.id.saveButton)
        Screen.idle(15000) { button()?.buttonState == BaseButton.ButtonState.DEFAULT && button()?.loading == false }
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        val period = runBlocking { withTimeout(5000) { saved.await() } }.dialogData
        assertEquals(PeriodType.DAYS_IN_MONTH, period.selectedPeriodType)
        assertEquals(listOf(15), period.calendarItems.filter { it.isSelected }.map { it.intValue })
        controller.pause().stop().destroy()
    }
}
