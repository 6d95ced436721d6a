package cart

import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Parameters
import app.lifecycle.Scopes
import jalletro.JalleTroFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.BaseButton
import start.Screen
import stubs.backend.StubBackend
import ui.status.StatusMessageView

/**
 * The Cart tab's receipt shows the stub backend's total for the cart, the free-delivery card what it lacks
 * for free delivery; the bonuses row opens the write-off
 * sheet, the amount typed there is written off and the receipt's total drops by it; a promo code typed in the cart
 * is refused or applied (the receipt's total drops) and removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CartReceiptStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    private fun rub(price: Int) = price.toString().reversed().chunked(3).joinToString(" ").reversed() + " ₽"

    @Test
    fun theReceiptShowsTheTotalAndBonusesWrittenOffLowerIt() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-23-45")
        runBlocking { root.cartRepository().addToCart(null, 1011, 2) }
        val cart = runBlocking { root.cartRepository().getCart() }
        val total = cart.receipt.totalPrice
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Корзина"))
        // the list is scrolled down to the receipt's total and the bonuses row under it
        Screen.idle(15000) {
            Screen.texts(window).any { "Списать бонусы" in it } || false.also {
                Screen.nodes(window).firstOrNull { SemanticsProperties.CollectionInfo in it.config }?.config?.let { list ->
                    list.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(list[SemanticsProperties.CollectionInfo].rowCount - 1)
                }
            }
        }
        assertTrue(Screen.texts(window).toString(), "Итого" in Screen.texts(window) && rub(total) in Screen.texts(window))
        // the free-delivery card under it: what the cart lacks for the stub's free delivery
        assertTrue(Screen.texts(window).toString(), "Осталось ${rub(cart.forFreeDelivery!!)} до бесплатной доставки" in Screen.texts(window))

        // the bonuses row opens the write-off sheet; 100 of the new user's bonuses are typed and written off
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Списать бонусы"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<JalleTroFragment>().firstOrNull()?.view
        Screen.idle(15000) { sheet() != null }
        val input = Screen.views(sheet()!!).filterIsInstance<EditText>().single()
        input.setText("100")
        val dialog = Screen.fragments(controller.get()).filterIsInstance<JalleTroFragment>().single().dialog!!.window!!.decorView
        Screen.views(sheet()!!).filterIsInstance<BaseButton>().single().performClick()
        // the cart answers the sheet's new cart (ObserveCartUpdatingContinuation): written off, no "removed" message
        fun messages() = (Screen.views(window) + Screen.views(dialog)).filterIsInstance<StatusMessageView>().map { it.text.toString() }
        Screen.idle(15000) { rub(total - 100) in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), rub(total - 100) in Screen.texts(window))
        assertTrue(Screen.texts(window).toString(), "Списано бонусов" in Screen.texts(window))
        assertEquals(100, runBlocking { root.cartRepository().getCart().receipt.usedBonuses })
        assertTrue(messages().toString(), "Бонусы убраны: бонусов недостаточно" !in messages())
        // the balance spent meanwhile: the next write-off leaves none, and the message (over the sheet) says why
        backend.sessions.users.single { it.phone != null }.bonusBalance = 0
        Screen.views(sheet()!!).filterIsInstance<BaseButton>().single().performClick()
        Screen.idle(15000) { "Бонусы убраны: бонусов недостаточно" in messages() }
        assertTrue(messages().toString(), "Бонусы убраны: бонусов недостаточно" in messages())

        // the promo field: a wrong code is refused with the server's error, data.json's ЗООМАГ10 gives 10% off, then it is removed
        val errors = mutableListOf<Throwable>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { root.errorHandler().getErrors().collect { errors += it.throwable } }
        fun field() = Screen.nodes(window).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun apply(code: String) {
            Screen.idle(15000) { field() != null }
            field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
            Screen.idle(15000) { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == code && "Применить" in Screen.texts(window) }
            assertTrue(Screen.tap(window, "Применить"))
        }
        // the refusal is logged too (CartErrorHandler)
        val events = mutableListOf<AnalyticsEvent>()
        @Suppress("UNCHECKED_CAST")
        (root.analytics().trackers as MutableSet<AnalyticsTracker>) += object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun updateGlobalParameters(parameters: Parameters) = Unit
        }
        apply("НЕТКОДА")
        Screen.idle(15000) { "Промокод не действует" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Промокод не действует" in Screen.texts(window))
        assertTrue(errors.toString(), errors.any { it.message == "Промокод «НЕТКОДА» не найден" })
        assertTrue(events.toString(), events.any { it.name == "cart.promocode.result" && it.params.data["promocode"]?.value == "НЕТКОДА" && it.params.data["result"]?.value == "false" })
        apply("ЗООМАГ10")
        Screen.idle(15000) { Screen.texts(window).any { "Скидка 10% на весь заказ" in it } }
        val discounted = runBlocking { root.cartRepository().getCart() }.receipt
        assertTrue((discounted.promocodeDiscount ?: 0) > 0 && rub(discounted.totalPrice) in Screen.texts(window))
        assertTrue(Screen.tap(window, "Отменить"))
        Screen.idle(15000) { "Введите промокод" in Screen.texts(window) }
        assertEquals(null, runBlocking { root.cartRepository().getCart() }.promoCode)
        collector.cancel()
        controller.pause().stop().destroy()
    }
}
