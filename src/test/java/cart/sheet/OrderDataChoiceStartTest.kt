package cart.sheet

import addrecipient.AddRecipientBottomSheet
import addrecipient.AddRecipientNavArgs
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.nav.args.CheckoutPayload
import app.recipient.RecipientRepository
import app.recipient.action.RecipientAction
import app.ui.util.putParcelableArgument
import feature.recipient.domain.AddRecipientUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.R
import start.Screen
import stubs.backend.StubBackend

/**
 * #16: the order-data sheet, opened from the cart tab as the order form's launcher opens it (BottomSheetLauncher: the
 * payload under "INIT_ARGS", the saved recipients and the chosen one): its rows are the recipients, the chosen one first;
 * another one tapped and "Сохранить" hands it to the form's recipient channel; a row's edit button opens the recipient
 * sheet on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class OrderDataChoiceStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickedRecipientReachesTheOrderForm() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-16")
        val addRecipient = AddRecipientUseCase(RecipientRepository(root.recipientApi(), root.tokenManager()))
        val irina = runBlocking { addRecipient("Ирина", null, "+7 (999) 555-44-33", null) }
        val oleg = runBlocking { addRecipient("Олег", "Петров", "+7 (999) 555-44-34", null) }
        // the form's component lives with the cart tab
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(5000)
        // the order form's recipient channel (OrderFormActions.recipientUpdateActionProducer)
        val picked = CoroutineScope(Dispatchers.Unconfined).async {
            root.broadcaster<RecipientAction>(actionhandler.RecipientUpdate::class.java).observe().first()
        }
        ChoiceBottomSheet().apply { putParcelableArgument("INIT_ARGS", CheckoutPayload(irina.id, null, null, listOf(oleg, irina))) }
            .show(controller.get().supportFragmentManager, null)

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<ChoiceBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "Олег Петров" in Screen.texts(it) } == true }
        val texts = Screen.texts(sheet()!!)
        assertTrue(texts.toString(), "Получатель" in texts && "Добавить получателя" in texts)
        assertTrue(texts.toString(), texts.indexOf("Ирина") < texts.indexOf("Олег Петров"))
        assertTrue(Screen.tap(sheet()!!, "Олег Петров"))
        Screen.idle(2000)
        assertEquals(BaseButton.ButtonState.DEFAULT, sheet()!!.findViewById<BaseButton>(ru.teldevex.petshop.beldador.R.id.saveButton).buttonState)
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        assertEquals(RecipientAction.SelectRecipient(oleg), runBlocking { withTimeout(5000) { picked.await() } })
        assertTrue(backend.sessions.users.single { it.phone != null }.recipients.any { it.id == oleg.id && it.lastName == "Петров" })

        // the edit button of Олег's row (DraviFenDialogLauncher): the recipient sheet on him
        val list = sheet()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.teldevex.petshop.beldador.R.id.list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Олег Петров" in Screen.texts(it) }
        row.findViewById<android.view.View>(R.id.editButton).performClick()
        fun recipientSheet() = Screen.fragments(controller.get()).filterIsInstance<AddRecipientBottomSheet>().firstOrNull()
        Screen.idle(10000) { recipientSheet()?.view != null }
        assertEquals(AddRecipientNavArgs(oleg), recipientSheet()!!.navArgs<AddRecipientNavArgs>())
        controller.pause().stop().destroy()
    }
}
