package app.calendar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import actionhandler.SelectionActionQualifier
import actionhandler.PeriodUpdate
import app.order3.AutoOrderPeriodData
import calendar.CalendarItem
import calendar.RoundType
import orderform.OrderFormPeriodUpdateResult
import app.di.providers3.SelectItemResult
import app.selectitem.SelectionType
import databinding.FragmentTabControllerBinding
import orderform2.OrderFormScreen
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
import ru.teldevex.petshop.core_ui.date.OrderDateView
import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * The order form's period row (an auto-order cart; Cart tab -> "Оформить заказ") opens the delivery period sheet:
 * "По дням месяца", the 15th, then "Сохранить" (once the stub's dates are in) hands the period to the form's period
 * channel, and the form's row shows it, with the upcoming deliveries under it. A repeat answer of the pick-one list
 * leaves the form's time interval as it was. Ordered before a period is chosen, the form shows the server's message.
 * Ordered with it, the auto-order is listed on the Автозаказ tab, which was opened empty before.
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
        val window = controller.get().window.decorView
        val host = controller.get().supportFragmentManager.findFragmentById(ru.teldevex.petshop.R.id.fragment_dialog_placeholder) as TabControllerFragment
        fun autoOrdersTab() { FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.AUTO_ORDER.itemId!! }
        autoOrdersTab()
        Screen.idle(15000) { "У вас пока нет автозаказов" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "У вас пока нет автозаказов" in Screen.texts(window))
        val fragment = OrderFormScreen.open(controller, root) { backend.sessions.users.single { it.phone != null }.cart.autoOrderStatus = "on" }
        val form = fragment.requireView()
        // Ordered with no period, the form marks the period row and says so (the order form's checks); nothing is sent.
        OrderFormScreen.submit(form)
        Screen.idle(15000) { Screen.windows().any { "Заполните обязательные поля" in Screen.texts(it) } }
        assertTrue(Screen.windows().any { "Заполните обязательные поля" in Screen.texts(it) } && "Выберите периодичность" in Screen.texts(form))
        val timeIntervalId = fragment.viewModel.cartDelivery.selection?.timeIntervalId
        // a repeat from the pick-one list (the delivery period's, REPEAT) posted on the form's channel (SelectionTime = SelectionActionQualifier;
        // the open sheet, its newest subscriber, takes it first) is not the form's time interval
        root.broadcaster<SelectItemResult>(SelectionActionQualifier::class.java).post(SelectItemResult(3, "Раз в 3 недели", SelectionType.REPEAT))
        Screen.idle(1000)
        assertEquals(timeIntervalId, fragment.viewModel.cartDelivery.selection?.timeIntervalId)
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "Без повтора"))

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<DeliveryPeriodBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "По дням месяца" in Screen.texts(it) } == true }
        // the row's radio button (PeriodClickListener's case 0) chooses it as the row does
        val row = Screen.views(sheet()!!).first { it is android.widget.TextView && it !is android.widget.RadioButton && it.text == "По дням месяца" }.parent as android.view.ViewGroup
        assertTrue(Screen.views(row).filterIsInstance<android.widget.RadioButton>().single().performClick())
        Screen.idle(5000) { sheet()?.let { "31" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "15"))
        fun button() = sheet()?.findViewById<BaseButton>(R.id.saveButton)
        Screen.idle(15000) { button()?.buttonState == BaseButton.ButtonState.DEFAULT && button()?.loading == false }
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        // the form's period channel (OrderFormActions.periodUpdateAction): its row shows the day
        Screen.idle(5000) { "Повторять по дням: 15" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), "Повторять по дням: 15" in Screen.texts(form))
        // the upcoming deliveries under it (OrdersTimelineDelegate): collapsed, the first one, a 15th
        Screen.idle(5000) { "Ближайшие доставки" in Screen.texts(form) }
        val timeline = Screen.views(form).filterIsInstance<OrdersTimelineView>().single()
        assertEquals(1, timeline.adapter!!.itemCount)
        assertTrue(Screen.texts(timeline).toString(), Screen.texts(timeline).any { it.startsWith("15 ") })
        // its date (OrderDateView): the weekday's start constraint is cleared (ScreenSemanticsSetter's kind 7)
        assertEquals(ConstraintLayout.LayoutParams.UNSET, (Screen.views(timeline).filterIsInstance<OrderDateView>().single().binding.tvDayOfWeeks.layoutParams as ConstraintLayout.LayoutParams).startToStart)
        assertTrue("Показать ещё" in Screen.texts(form))
        // "show more" (the fragment's showTooltip) expands it: more deliveries, no "show more"
        assertTrue(Screen.tap(form, "Показать ещё"))
        Screen.idle(5000) { Screen.views(form).filterIsInstance<OrdersTimelineView>().single().adapter!!.itemCount > 1 }
        assertTrue(Screen.views(form).filterIsInstance<OrdersTimelineView>().single().adapter!!.itemCount > 1)
        assertTrue("Показать ещё" !in Screen.texts(form))
        // a Thursday every 2 weeks (the sheet's weekday and repeat, on the form's period channel): the row says so
        root.broadcaster<OrderFormPeriodUpdateResult>(PeriodUpdate::class.java).post(OrderFormPeriodUpdateResult(AutoOrderPeriodData(
            CalendarField.DAY_OF_WEEK, listOf(CalendarItem(4, "Чт", true, RoundType.NONE)), null, 2, emptyList())))
        Screen.idle(5000) { "Четверг, раз в 2 недели" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), "Четверг, раз в 2 недели" in Screen.texts(form))
        OrderFormScreen.submit(form)
        Screen.idle(15000) { backend.sessions.users.single { it.phone != null }.autoOrders.isNotEmpty() }
        Screen.idle(3000)
        autoOrdersTab()
        Screen.idle(15000) { "Автозаказ №1" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Автозаказ №1" in Screen.texts(window) && "У вас пока нет автозаказов" !in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
