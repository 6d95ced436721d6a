package orderform2

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutState
import app.checkout.OrderFormAdapter
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import start.Screen
import stubs.backend.StubBackend

/**
 * The order form's promo code row with a code the stub does not know: the row shows the error, the form stays
 * (a start test of its own: start tests in one class share their JVM).
 */
@RunWith(RobolectricTestRunner::class)
class OrderFormPromoCodeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anUnknownPromoCodeMarksItsRowAndKeepsTheForm() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-17")
        val form = OrderFormScreen.open(controller, root)
        val view = form.requireView()
        val list = Screen.views(view).filterIsInstance<RecyclerView>().first()
        val promo = (list.adapter as OrderFormAdapter).currentList.indexOfFirst { it is CheckoutState.PromoCodeItem }
        Screen.idle(15000) { "Применить" in Screen.texts(view) || false.also { list.scrollToPosition(promo) } }
        Screen.views(Screen.views(view).filterIsInstance<PromocodeInputView>().single()).filterIsInstance<android.widget.EditText>().single().setText("НЕТТАКОГО")
        assertTrue(Screen.tap(view, "Применить"))
        // the stub answers 400 promo_code_not_found: only the promo code row shows the error, the form stays
        fun state() = form.viewModel.contentLiveData.value
        Screen.idle(15000) { state() is OrderFormState.Error || (state() as? OrderFormState.Content)?.items?.filterIsInstance<CheckoutState.PromoCodeItem>()?.singleOrNull()?.isError == true }
        assertTrue(state().toString(), state() is OrderFormState.Content)
        assertEquals(null, backend.sessions.users.single { it.phone != null }.cart.promoCode)
        controller.pause().stop().destroy()
    }
}
