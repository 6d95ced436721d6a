/*
 * Drives the order form through Robolectric for a signed-up user. The test reads the receipt total
 * from the form adapter's current list, scrolls until the bonuses button is drawn, taps it, types
 * 100 into the sheet that opens and taps its write-off button. Then it polls until the total
 * differs from the first reading. Each step waits on the one before, since the sheet exists only
 * after the tap and the new total only after the stub answers.
 */
package orderform2

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutState
import app.checkout.OrderFormAdapter
import app.lifecycle.Scopes
import jalletro.JalleTroFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.bonuses.JalleTroButton
import start.Screen
import stubs.backend.StubBackend

/**
 * The bonuses write-off from the order form: the bonuses row opens the write-off sheet; the amount written off on the stub
 * comes back on the sheet's channel (cartUpdatingAction) and the form's receipt total is lower by it; the form says "Бонусы списаны".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class OrderFormBonusesStartTest {

    /**
     * A new instance is made for each test method, so each test gets its own started stub, which
     * stop() shuts down.
     */
    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun bonusesWrittenOffLowerTheFormsTotal() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-18-15")
        val form = OrderFormScreen.open(controller, root).requireView()
        val list = Screen.views(form).filterIsInstance<RecyclerView>().first()
        // Re-read on each call from the list the adapter holds at that moment, so it sees the
        // updated receipt; single() fails if the list has no receipt row or more than one.
        fun total() = (list.adapter as OrderFormAdapter).currentList.filterIsInstance<CheckoutState.OrderFormReceipt>().single().receiptInfo.totalPrice
        val before = total()
        val bonuses = (list.adapter as OrderFormAdapter).currentList.indexOfFirst { it is CheckoutState.Bonuses }
        // While the button is not drawn, the list scrolls to the bonuses row and the predicate
        // still returns false, so the wait polls again.
        Screen.idle(15000) { Screen.views(form).any { it is JalleTroButton } || false.also { list.scrollToPosition(bonuses) } }
        assertTrue(Screen.views(form).filterIsInstance<JalleTroButton>().single().performClick())
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<JalleTroFragment>().firstOrNull()?.view
        Screen.idle(15000) { sheet() != null }
        Screen.views(sheet()!!).filterIsInstance<EditText>().single().setText("100")
        assertTrue(Screen.texts(sheet()!!).toString(), Screen.tap(Screen.views(sheet()!!).filterIsInstance<BaseButton>().single(), "Списать бонусы"))
        Screen.idle(15000) { total() != before }
        // The total drops by exactly the amount typed: a total of 1500 before would read 1400.
        assertEquals(before - 100, total())
        // The form's message says the write-off worked
        Screen.idle(5000) { Screen.windows().any { "Бонусы списаны" in Screen.texts(it) } }
        assertTrue(Screen.windows().flatMap { Screen.texts(it) }.toString(), Screen.windows().any { "Бонусы списаны" in Screen.texts(it) })
        assertEquals(100, backend.sessions.users.single { it.phone != null }.cart.bonuses)
        controller.pause().stop().destroy()
    }
}
