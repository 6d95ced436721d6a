package payment

import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.parcel.PaymentTypeNavArgs
import app.tallaren.PaymentTypeBottomSheet
import app.tallaren.PaymentTypeViewModel
import autoorder.placePickupOrder
import order.presentation.OrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * An order's payment type is changed in the payment type sheet over its details (opened from the Catalog home's
 * order slide): the stub's order gets the new type, the details show it and the success message shows. The details' own sender of the sheet's
 * arguments (their `actions`) is built nowhere, so the test posts them as the order's actions offer them. (See also
 * PaymentTypeStartTest, which now reaches the sheet through the order form's payment row.)
 * The order, then moved to collecting, still opens (no payment change).
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsPaymentTypeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSheetChangesTheOrdersPaymentType() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-22")
        placePickupOrder(root)
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); Screen.texts(window).any { it.startsWith("Создан") } }
        assertTrue(Screen.tap(window, "Создан"))

        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().firstOrNull()
        Screen.idle(15000) { details()?.viewModel?.orderItems != null && "Наличными при получении" in Screen.texts(details()!!.view!!) }
        val viewModel = details()!!.viewModel
        val order = viewModel.order!!
        viewModel.actionEvents.value = PaymentTypeNavArgs(viewModel.orderItems!!.first().paymentSettings!!, order.id,
            order.payment?.id, cartType = null, totalPrice = 0)

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<PaymentTypeBottomSheet>().firstOrNull()?.view
        Screen.idle(10000) { sheet()?.let { "Картой при получении" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "Картой при получении"))
        // A failed save leaves the sheet open and no longer saving, so the next Сохранить saves.
        backend.failOnce += "/api/v5/mobile/orders/${order.id}/payment-type/"
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        fun saving() = Screen.fragments(controller.get()).filterIsInstance<PaymentTypeBottomSheet>().first()
            .let { ViewModelProvider(it)[PaymentTypeViewModel::class.java].currentState.isLoading }
        Screen.idle(15000) { backend.failOnce.isEmpty() && !saving() }
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        val stubOrder = backend.sessions.users.single { it.phone != null }.orders.single()
        // The success message goes to the main screen's snack bar, over the window on top when it comes (the sheet's while it is open).
        var message = false
        fun windows() = listOf(controller.get().window.decorView) + Screen.fragments(controller.get()).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        Screen.idle(15000) {
            message = message || windows().any { "Способ оплаты изменён" in Screen.texts(it) }
            message && sheet() == null && details()?.view?.let { "Картой при получении" in Screen.texts(it) } == true
        }
        assertTrue(message)
        assertEquals(3, stubOrder["paymentTypeId"])
        assertTrue(details()?.view?.let { Screen.texts(it) }.toString(), "Картой при получении" in Screen.texts(details()!!.view!!))
        // Moved to collecting, the unpaid order offers no payment change (the stub's no_available_payment_methods): its details still open.
        stubOrder["status"] = "collecting"
        details()!!.viewModel.onRefresh()
        Screen.idle(15000) { details()?.view?.let { "Собирается" in Screen.texts(it) } == true }
        assertTrue(details()?.view?.let { Screen.texts(it) }.toString(), "Собирается" in Screen.texts(details()!!.view!!) && details()!!.viewModel.orderItems == null)
        controller.pause().stop().destroy()
    }
}
