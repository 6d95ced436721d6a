package orderform2

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutState
import app.checkout.DeliveryItemDelegate
import app.checkout.OrderFormItemDiffCallback
import app.lifecycle.Scopes
import app.selectitem.SelectItemFragment
import beldador.presentation.delivery.DeliveryDateItemView
import checkout.model.DateItem
import checkout.model.DeliveryDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.Address
import stubs.backend.StubBackend
import stubs.backend.int
import stubs.backend.str
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The order form's date/time row: the order form (Cart tab -> "Оформить заказ"), "Курьером" and a saved address; the row's date cells
 * are the stub's courier dates, the third one tapped, then the time selector opens the pick-one list of its intervals;
 * "13:00–17:00" comes back on the form's SelectionTime channel into the row, and the placed order carries both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class DeliveryDateTimeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickedDateAndTimeGoWithTheOrder() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-41-15")
        val user = backend.sessions.users.last { it.registered }
        user.addresses += Address(901, "addr-1-1-7", null, null, null, null)
        val form = OrderFormScreen.open(controller, root).requireView()
        OrderFormScreen.pickCourierAddress(controller, form)
        // the courier's dates (tomorrow on): the third one
        fun cells() = Screen.views(form).filterIsInstance<DeliveryDateItemView>()
        Screen.idle(5000) { cells().size >= 3 }
        // no date chosen yet: the row reads the courier's type, not a pickup's first date (the order form's date row)
        assertTrue(Screen.texts(form).toString(), Screen.texts(form).none { it.startsWith("Самовывоз с") })
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(3)
        assertEquals(day, cells()[2].date!!.date)
        assertTrue(cells()[2].performClick())
        Screen.idle(2000)
        assertTrue(Screen.texts(form).toString(), Screen.texts(form).any { it.startsWith("Курьером ${day.dayOfMonth}\u00A0") })
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "Время доставки, например"))
        fun list() = Screen.fragments(controller.get()).filterIsInstance<SelectItemFragment>().firstOrNull()?.view
        Screen.idle(15000) { list()?.let { "17:00–21:00" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(list()!!, "13:00–17:00"))
        Screen.idle(5000) { "13:00–17:00" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), "13:00–17:00" in Screen.texts(form))
        OrderFormScreen.submit(form)
        Screen.idle(15000) { user.orders.size == 2 }
        assertEquals(day.toString(), user.orders.last().str("deliveryDate")?.take(10))
        assertEquals(2, user.orders.last().int("timeIntervalId"))
        controller.pause().stop().destroy()
    }

    /** A recycled row, bound with hidden days (an express cart), then updated as the list does (the diff callback's payload) with
     *  shown days, then with none: dates shown, date error pinned. */
    @Test
    fun aRecycledRowShowsItsDatesAndPinsTheDateError() {
        val controller = Screen.start(backend)
        val delegate = DeliveryItemDelegate({}, {}, {}, { _, _ -> })
        val holder = delegate.onCreateViewHolder(RecyclerView(controller.get()))
        val item = CheckoutState.Delivery(null, emptyList(), listOf(DateItem(DeliveryDate(LocalDate.now().plusDays(1)), true, null)),
            null, null, null, true, false, false)
        delegate.onBindViewHolder(holder, item, emptyList())
        val days = item.copy(isHideDeliveryDays = false)
        delegate.onBindViewHolder(holder, days, listOfNotNull(OrderFormItemDiffCallback().getChangePayload(item, days)))
        val views = holder.deliveryView.binding
        val buttons = views.dateButtons.binding.buttonContainer
        val shown = listOf(buttons.isVisible, buttons.childCount, views.dateButtons.layoutParams.height)
        delegate.onBindViewHolder(holder, item.copy(dates = null), emptyList())
        val pinned = (views.emptyFieldDateError.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom
        assertEquals(listOf(true, 1, ViewGroup.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.PARENT_ID), shown + pinned)
        controller.pause().stop().destroy()
    }

    /** A row updated as the list does with other dates (tomorrow's gone, a third day new): its buttons are the new dates. */
    @Test
    fun anUpdateWithOtherDatesShowsTheNewDates() {
        val controller = Screen.start(backend)
        val delegate = DeliveryItemDelegate({}, {}, {}, { _, _ -> })
        val holder = delegate.onCreateViewHolder(RecyclerView(controller.get()))
        val days = (1L..3L).map { DateItem(DeliveryDate(LocalDate.now().plusDays(it)), true, null) }
        val item = CheckoutState.Delivery(null, emptyList(), days.take(2), null, null, null, false, false, false)
        delegate.onBindViewHolder(holder, item, emptyList())
        val moved = item.copy(dates = days.drop(1))
        delegate.onBindViewHolder(holder, moved, listOfNotNull(OrderFormItemDiffCallback().getChangePayload(item, moved)))
        val container = holder.deliveryView.binding.dateButtons.binding.buttonContainer
        assertEquals(days.drop(1).map { it.date }, (0 until container.childCount).map { (container.getChildAt(it) as DeliveryDateItemView).date })
        controller.pause().stop().destroy()
    }
}
