package myorders

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.profile.orders.OrdersTabFragment
import app.profile.orders.OrdersTabNavArgs
import app.profile.orders.OrdersTabType
import checkout.model.UpcomingOrder
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import formatting.format
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import autoorder.orderWithAutoOrder
import autoorder.placePickupOrder
import app.autoorder.viewmodel.AutoOrderNavArgs
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment
import stubs.backend.StubBackend

/**
 * A user's order is listed in My orders (the Profile tab's "Мои заказы") on the first tab, "Все", with its status and
 * number, price and details button, and on the tab of active orders; its details button opens the order's details.
 * The details button of an order of an auto-order on its way opens the auto-order's details; its row has the
 * "Автозаказ" chip.
 */
@RunWith(RobolectricTestRunner::class)
class MyOrdersListStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aPlacedOrderIsListedWithItsStatus() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-26-27")
        // An auto-order's order, then a pickup order paid in cash, as the order form sends it (the stub's orders route).
        val patternId = orderWithAutoOrder(root).id
        val number = placePickupOrder(root).orderNumber
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        fun tab() = Screen.fragments(controller.get()).filterIsInstance<OrdersTabFragment>().firstOrNull { it.isResumed }?.view
        Screen.idle(20000) { tab()?.let { "Создан" in Screen.texts(it) } == true }
        assertTrue(tab()?.let { Screen.texts(it).toString() }, "Создан" in Screen.texts(tab()!!))
        val orders = Screen.fragments(controller.get()).filterIsInstance<MyOrdersFragment>().single().view!!
        assertTrue(Screen.texts(orders).toString(), "Все" in Screen.texts(orders))
        @Suppress("UNCHECKED_CAST")
        val rows = (tab()!!.findViewById<RecyclerView>(R.id.ordersRecycler).adapter as ConcatAdapter).adapters
            .first() as PagingDataAdapter<UpcomingOrder, *>
        assertEquals(listOf(number), rows.snapshot().items.filter { it.autoOrderPatternId == null }.map { it.orderNumber })
        // Its price and details button (MyOrderPricesView); paid in cash, it reads no "not paid online" text.
        val cost = rows.snapshot().items.first().cost.format()
        assertTrue(Screen.texts(tab()!!).toString(), "$cost ₽" in Screen.texts(tab()!!) && "Подробнее" in Screen.texts(tab()!!))
        assertTrue(Screen.texts(tab()!!).toString(), Screen.texts(tab()!!).none { it.startsWith("Заказ не оплачен") })

        // The active tab lists it too (a created order is active).
        assertTrue(Screen.tap(orders, "Активные"))
        fun shown() = (Screen.fragments(controller.get()).filterIsInstance<OrdersTabFragment>().firstOrNull { it.isResumed }?.args as? OrdersTabNavArgs)?.type
        Screen.idle(20000) { shown() == OrdersTabType.ACTIVE && "Создан" in Screen.texts(tab()!!) }
        assertEquals(OrdersTabType.ACTIVE, shown())
        assertTrue("Создан" in Screen.texts(tab()!!))

        // Its "Подробнее" opens the order's details on the tab.
        assertTrue(Screen.tap(tab()!!, "Подробнее"))
        fun details() = Screen.fragments(controller.get()).filterIsInstance<order.presentation.OrderFragment>().firstOrNull()?.view
        Screen.idle(15000) { details()?.let { number in Screen.texts(it) } == true }
        assertTrue(details()?.let { Screen.texts(it).toString() }, details()?.let { number in Screen.texts(it) } == true)

        // The auto-order's order (the second row) passes its pattern's id: the auto-order's details open.
        controller.get().onBackPressedDispatcher.onBackPressed()
        fun second() = tab()?.findViewById<RecyclerView>(R.id.ordersRecycler)?.also { it.scrollToPosition(1) }?.findViewHolderForAdapterPosition(1)?.itemView
        Screen.idle(30000) { details() == null && second()?.let { "Подробнее" in Screen.texts(it) } == true }
        // The auto-order's order carries the "Автозаказ" chip
        assertTrue(Screen.texts(second()!!).toString(), "Автозаказ" in Screen.texts(second()!!))
        assertTrue(Screen.tap(second()!!, "Подробнее"))
        fun autoOrder() = Screen.fragments(controller.get()).filterIsInstance<AutoOrderFragment>().firstOrNull()
        Screen.idle(15000) { autoOrder()?.view?.let { "Остановить автозаказ" in Screen.texts(it) } == true }
        assertEquals(patternId, autoOrder()!!.requireArguments().getParcelable<AutoOrderNavArgs>("ARGUMENTS_KEY")!!.autoOrderPatternId)
        controller.pause().stop().destroy()
    }
}
