/*
 * Signs up on the stub backend, places a pickup order and an auto-order, then edits the stub's
 * stored orders directly: the auto-order's order becomes completed and the pickup order delivering
 * with a tracking number. The started app opens the delivering order from the main screen; the
 * test checks its delivery block, follows the pickup point link to its sheet and the tracking link
 * to a WebView, and goes back. It then goes through Profile and my orders to the completed tab,
 * opens the auto-order's order and its delivery schedule sheet, and taps the single row to open
 * that order again. Each wait is a Screen.idle with a condition and a timeout.
 */
package app.deliveryschedule

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.compose.runtime.snapshots.Snapshot
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.factory.screens.OrderState
import app.lifecycle.Scopes
import app.profile.orders.OrdersTabFragment
import app.profile.orders.OrdersTabNavArgs
import app.profile.orders.OrdersTabType
import myorders.MyOrdersFragment
import app.order.domain.GetAutoOrderPatternDetailsUseCase
import app.pickup.PickupArgs
import app.pickup.PickupBottomSheet
import app.transport.TransportCompanyFragment
import autoorder.orderWithAutoOrder
import autoorder.placePickupOrder
import kotlinx.coroutines.runBlocking
import order.presentation.OrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.PickupRoutes
import stubs.backend.StubBackend
import java.net.URL

/**
 * The delivery schedule sheet lists an auto-order's upcoming deliveries and a row opens that order's details. It opens
 * from the schedule button of the delivery block (OrderDeliveryView) of the auto-order's order (done: Profile -> Мои заказы ->
 * "Выполненные" -> "Подробнее"), whose details find its pattern among the session's.
 * The delivery block of a pickup order on its way shows the pickup point's address and the tracking number; the point's
 * info link opens its sheet (the point loaded by carrier and id), the tracking number the carrier's tracking page.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryScheduleStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theScheduleListsTheAutoOrdersDeliveriesAndARowOpensItsOrder() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        // Set before sign-up, so signing up and ordering go to the stub.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-31-31")
        val number = placePickupOrder(root).orderNumber!!
        // The pattern is read through the app's use case before the UI starts, to compare with the
        // schedule sheet's title and rows.
        val pattern = runBlocking { GetAutoOrderPatternDetailsUseCase(root.autoOrdersRepository()).getPatternDetails(orderWithAutoOrder(root).id) }
        // The only user with a phone is the one just signed up; of their orders, exactly one has a
        // different number, the auto-order's, and completing it puts it on the completed tab.
        val autoOrder = backend.sessions.users.single { it.phone != null }.orders.single { it["number"] != number }.also { it["status"] = "completed" }
        // Delivering with a tracking number makes the pickup order show on the main screen and its
        // delivery block show tracking.
        backend.sessions.users.single { it.phone != null }.orders.single { it["number"] == number }
            .also { it["status"] = "delivering"; it["trackingNumber"] = "TRK-31" }
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        // Pending Compose snapshot changes are applied on each check, so the texts read reflect
        // them.
        Screen.idle(20000) { Snapshot.sendApplyNotifications(); Screen.texts(window).any { it.startsWith("В доставке") } }
        assertTrue(Screen.tap(window, "В доставке"))
        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().lastOrNull()
        // Waits until the latest OrderFragment shows the pickup order's number.
        Screen.idle(15000) { details()?.view?.let { number in Screen.texts(it) } == true }

        val first = details()!!
        // The pickup terminal of the loaded order supplies the expected address and the sheet's
        // arguments.
        val terminal = first.orderViewModel!!.order!!.delivery.typePickup!!.terminal
        val texts = Screen.texts(first.view!!)
        // Expected address: metro name if present, then street and city, joined by a comma and a
        // space.
        assertTrue(texts.toString(), listOfNotNull(terminal.metro?.name, terminal.address.street, terminal.address.city).joinToString(", ") in texts)
        assertTrue(texts.toString(), "TRK-31" in texts && "Номер для отслеживания · Доставляется" in texts)
        // The pickup point's info link opens the point's sheet (its carrier and point); the tracking number, the carrier's
        // tracking page (the stub's url for the order) on the tab, and back.
        fun tapLink(view: TextView) = assertTrue(view.isShown).also { (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view) }
        // tapLink asserts the view is shown, then clicks its single ClickableSpan directly.
        tapLink(first.requireView().findViewById(R.id.pickupPointInfoLink))
        fun pickup() = Screen.fragments(controller.get()).filterIsInstance<PickupBottomSheet>().singleOrNull()
        Screen.idle(5000) { pickup() != null }
        // The sheet is opened with PickupArgs(1, terminal.id) under ARGUMENTS_KEY.
        assertEquals(PickupArgs(1, terminal.id), BundleCompat.getParcelable(pickup()!!.requireArguments(), "ARGUMENTS_KEY", PickupArgs::class.java))
        // The sheet loads the point by its carrier and id (the stub's pickup route): address, metro, hours, phone; no take button.
        fun pickupTexts() = pickup()?.view?.let { Screen.texts(it) }.orEmpty()
        // The point as the stub stores it, for the expected metro and phone.
        val point = PickupRoutes.points(backend.data).single { it.id == terminal.id }
        Screen.idle(10000) { pickupTexts().any { "${terminal.address.city}, ${terminal.address.street}" in it } }
        // The hours line takes one of two forms depending on the current time, so either is
        // accepted.
        assertTrue(pickupTexts().toString(), pickupTexts().any { it == "Открыто до 21:00" || it.startsWith("Откроется ") } &&
            point.metro!! in pickupTexts() && point.phone!! in pickupTexts() && "Заберу отсюда" !in pickupTexts())
        // dismissNow removes the sheet at once, before the tracking link is tapped.
        pickup()!!.dismissNow()
        tapLink(Screen.views(first.requireView()).filterIsInstance<TextView>().first { it.text.toString() == "TRK-31" })
        fun web() = Screen.fragments(controller.get()).filterIsInstance<TransportCompanyFragment>().singleOrNull()?.view as? WebView
        Screen.idle(5000) { web() != null }
        val url = shadowOf(web()).lastLoadedUrl
        // The stub serves tracking pages at tracking/<number>/ under its own address.
        assertEquals("${backend.url}tracking/TRK-31/", url)
        // Fetches the URL from the stub to check that the page shows the number and the delivering
        // status.
        assertTrue(URL(url).readText().contains("TRK-31</h1><p>Доставляется"))
        // Back returns to the order screen, which must still show the tracking number.
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(5000) { first.view?.let { "TRK-31" in Screen.texts(it) } == true }

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        // Only a resumed tab counts.
        fun tab() = Screen.fragments(controller.get()).filterIsInstance<OrdersTabFragment>().firstOrNull { it.isResumed }
        Screen.idle(20000) { tab() != null }
        assertTrue(Screen.tap(Screen.fragments(controller.get()).filterIsInstance<MyOrdersFragment>().single().view!!, "Выполненные"))
        // Waits until the resumed tab is the completed type and shows a details button.
        Screen.idle(20000) { (tab()?.args as? OrdersTabNavArgs)?.type == OrdersTabType.COMPLETED && "Подробнее" in Screen.texts(tab()!!.view!!) }
        assertTrue(Screen.tap(tab()!!.view!!, "Подробнее"))
        // Order screens whose previousScreenId is the auto-order's id, so the screens opened
        // earlier do not match.
        fun mine() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().filter { it.fragmentArgs.previousScreenId == autoOrder["id"] }
        // Waits until the view model's state is Content with a pattern found.
        Screen.idle(15000) { mine().singleOrNull()?.orderViewModel?.let { it.state as? OrderState.Content }?.pattern != null }
        val own = mine().single()
        assertTrue(Screen.tap(own.view!!, "График доставок"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<DeliveryScheduleBottomSheet>().firstOrNull()?.view
        fun rows() = sheet()?.findViewById<RecyclerView>(R.id.timeline)
        Screen.idle(10000) { rows()?.childCount == 1 }
        // The sheet title shows the pattern title with its spaces replaced by non-breaking spaces.
        assertTrue(Screen.texts(sheet()!!).toString(), "График доставок «${pattern.title.replace(" ", "\u00a0")}»" in Screen.texts(sheet()!!))
        // The pattern holds only the auto-order's order, matching the single row waited for above.
        assertEquals(listOf(autoOrder["id"]), pattern.orders.map { it.id })

        assertTrue(rows()!!.getChildAt(0).findViewById<View>(R.id.card).performClick())
        // The row must open a new OrderFragment, not the one already shown, with the auto-order's
        // number.
        Screen.idle(15000) { mine().lastOrNull()?.takeIf { it !== own }?.view?.let { "${autoOrder["number"]}" in Screen.texts(it) } == true }
        assertTrue(mine().last() !== own && "${autoOrder["number"]}" in Screen.texts(mine().last().view!!))
        controller.pause().stop().destroy()
    }
}
