package order.presentation

import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.rating.RatingView
import autoorder.placeCourierOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.StubBackend

/**
 * The order details' "rate": a completed courier order's details (Profile -> Мои заказы -> "Подробнее") show the rating row; five stars,
 * a reason and a comment are sent: the stub's order keeps the rating and the row thanks for it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRatingStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aCompletedCourierOrderIsRatedFromItsDetails() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-27-37")
        // A courier order in cash (the stub's orders route), delivered meanwhile.
        placeCourierOrder(root)
        val order = backend.sessions.users.single { it.phone != null }.orders.single()
        order["status"] = "completed"
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои заказы"))
        Screen.idle(20000) { "Подробнее" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Подробнее"))
        fun details() = Screen.fragments(controller.get()).filterIsInstance<OrderFragment>().firstOrNull()?.view
        Screen.idle(15000) { details()?.let { "Оцените доставку заказа" in Screen.texts(it) } == true }
        // The delivery block (OrderDeliveryView): a completed courier order shows only its interval (the stub's first, 1) and day.
        val day = java.time.LocalDate.parse((order["deliveryDate"] as String).take(10)).dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale("ru"))
        assertTrue(Screen.texts(details()!!).toString(), order["timeIntervalId"] == 1 && "09:00—13:00, $day" in Screen.texts(details()!!))
        val rating = Screen.views(details()!!).filterIsInstance<RatingView>().single()

        rating.findViewById<LinearLayout>(R.id.starsContainer).getChildAt(4).performClick()
        // A chip checks itself on a click (no click listener of its own: tap() gives false).
        Screen.tap(rating, "Вежливый курьер")
        rating.findViewById<EditText>(R.id.commentInput).setText("Курьер позвонил заранее")
        assertTrue(Screen.tap(rating, "Отправить оценку"))
        Screen.idle(15000) { details()?.let { "Спасибо за оценку!" in Screen.texts(it) } == true }
        assertEquals(mapOf("rating" to 5, "comment" to "Курьер позвонил заранее", "reasonTags" to listOf("politeCourier")), order["rating"])
        assertTrue(Screen.texts(details()!!).toString(), "Мы рады, что вам понравилось" in Screen.texts(details()!!))
        // Rated, the stub's order is archived (isArchived): its details, opened again, have no rating row.
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(10000) { details() == null && "Подробнее" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Подробнее"))
        Screen.idle(15000) { details()?.let { "Получатель" in Screen.texts(it) || Screen.views(it).any { v -> v is OrderDetailItem } } == true }
        assertTrue(Screen.views(details()!!).none { it is RatingView } && "Оцените доставку заказа" !in Screen.texts(details()!!))
        controller.pause().stop().destroy()
    }
}
