package myorders

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.pickup.PickupArgs
import app.pickup.PickupBottomSheet
import app.profile.orders.OrdersTabFragment
import app.profile.orders.OrdersTabNavArgs
import app.profile.orders.OrdersTabType
import autoorder.placePickupOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.PickupRoutes
import stubs.backend.StubBackend

/**
 * Profile -> "Мои заказы": a pickup row's address link opens its point's sheet; the cancelled tab's
 * load fails while the server is down (its error state), and its retry, the server back, shows the tab's empty state.
 */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTabStatesStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aTabShowsItsEmptyAndErrorStatesAndAPickupRowOpensItsPoint() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-26-28")
        placePickupOrder(root)
        val order = backend.sessions.users.single().orders.single()
        val point = PickupRoutes.points(backend.data).first { it.id == order["terminalId"] }
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        fun tab() = Screen.fragments(controller.get()).filterIsInstance<OrdersTabFragment>().firstOrNull { it.isResumed }
        fun link() = tab()?.view?.let { Screen.views(it) }?.filterIsInstance<TextView>()?.firstOrNull { point.address in it.text }
        Screen.idle(20000) { link() != null }
        assertTrue("${point.address}: " + tab()?.view?.let { Screen.texts(it) }, link() != null)
        Screen.idle(600) // links ignore a click within 500 ms of the last one (the tap on "Мои заказы")
        val text = link()!!.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link()!!)
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<PickupBottomSheet>().firstOrNull()
        Screen.idle(5000) { sheet() != null }
        assertEquals(PickupArgs(order["id"] as Int, point.id), sheet()!!.requireArguments().getParcelable<PickupArgs>("ARGUMENTS_KEY"))
        sheet()!!.dismiss()

        // The server down, the cancelled tab's load fails: its error state; the server back, its retry shows the empty state.
        val port = backend.port
        backend.stop()
        val orders = Screen.fragments(controller.get()).filterIsInstance<MyOrdersFragment>().single().view!!
        assertTrue(Screen.tap(orders, "Отменённые"))
        fun shows(s: String) = (tab()?.args as? OrdersTabNavArgs)?.type == OrdersTabType.CANCELED && s in Screen.texts(tab()!!.requireView())
        Screen.idle(20000) { shows("Нет соединения с интернетом") }
        assertTrue(tab()?.view?.let { Screen.texts(it).toString() }, shows("Нет соединения с интернетом"))
        backend.start(port)
        assertTrue(Screen.tap(tab()!!.requireView(), "Повторить"))
        Screen.idle(20000) { shows("Отменённых заказов нет") }
        assertTrue(tab()?.view?.let { Screen.texts(it).toString() }, shows("Отменённых заказов нет"))
        controller.pause().stop().destroy()
    }
}
