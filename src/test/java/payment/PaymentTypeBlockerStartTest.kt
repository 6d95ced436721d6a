/*
 * Checks, against a stub backend given one blocker, that the order form's payment sheet explains
 * why card-online payment is blocked, and that choosing the blocker's action changes the form's
 * delivery date. The blocker is registered before the app starts, and the form is then opened for
 * a newly signed-up user. The sheet and the blocker's popup are found by their texts, and the
 * card's info icon is clicked through its semantics action rather than by a tap.
 */
package payment

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.tallaren.PaymentTypeBottomSheet
import java.time.LocalDate
import java.time.ZoneOffset
import orderform2.OrderFormScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import start.Screen.label
import stubs.backend.StubBackend
import stubs.backend.json

/**
 * The payment type's blocker cards: the stub's order scenarios carry a blocker of "Картой онлайн" while cash is chosen, its action a date
 * three days on; the form's payment row opens the sheet, the card's info icon shows the blocker, its action text (the title)
 * auto-chooses, and the order form's delivery row then shows that date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PaymentTypeBlockerStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theBlockerCardsAutoChooseGivesTheFormItsDate() {
        // Three days after today in UTC: the date the blocker's action carries and the form must
        // show at the end.
        val date = LocalDate.now(ZoneOffset.UTC).plusDays(3)
        backend.blockers += json("selected" to json("paymentTypeId" to 2), "blocked" to json("paymentTypeId" to 1),
            "description" to "Оплата картой онлайн недоступна на эту дату", "title" to "Выбрать другую дату",
            "actions" to json("date" to date.toString(), "allowed" to true))
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-23-23")
        val form = OrderFormScreen.open(controller, root).requireView()
        Screen.idle(15000) { "Наличными при получении" in Screen.texts(form) }
        // Looks for the day of the month followed by a no-break space; for the 14th, some text
        // must contain "14" and that space.
        fun shown() = Screen.texts(form).any { "${date.dayOfMonth}\u00A0" in it }
        // The date must be absent at first, so the final check shows that the choice added it.
        assertTrue(Screen.texts(form).toString(), !shown())
        assertTrue(Screen.tap(form, "Наличными при получении"))

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<PaymentTypeBottomSheet>().firstOrNull()?.view
        Screen.idle(10000) { sheet()?.let { "Картой онлайн" in Screen.texts(it) } == true }
        val card = Screen.nodes(sheet()!!).first { it.label()?.contains("Картой онлайн") == true && it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The info icon is the card's only clickable child; single() fails if there are none or
        // several.
        val info = card.children.single { it.config.getOrNull(SemanticsActions.OnClick) != null }
        info.config[SemanticsActions.OnClick].action!!()
        // Searched over all windows rather than within the sheet's view.
        fun popup() = Screen.windows().firstOrNull { "Выбрать другую дату" in Screen.texts(it) }
        Screen.idle(5000) { popup() != null }
        assertTrue(Screen.tap(popup()!!, "Выбрать другую дату"))
        Screen.idle(10000) { shown() }
        assertTrue(Screen.texts(form).toString(), shown())
        controller.pause().stop().destroy()
    }
}
