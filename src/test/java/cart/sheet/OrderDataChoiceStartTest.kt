package cart.sheet

import addrecipient.AddRecipientBottomSheet
import addrecipient.AddRecipientNavArgs
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.profile.mydata.MyDataFragment
import app.profile.mydata.ProfileState
import orderform2.OrderFormScreen
import app.recipient.RecipientRepository
import feature.recipient.domain.AddRecipientUseCase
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
import ru.teldevex.petshop.core_ui.R
import start.Screen
import stubs.backend.StubBackend

/**
 * The order form's recipient row (Cart tab -> "Оформить заказ") opens the order-data sheet (BottomSheetLauncher: the
 * saved recipients and the chosen one): its rows are the recipients, the chosen one first; another one tapped and
 * "Сохранить" hands it to the form's recipient channel, and the form's row shows it; a row's edit button opens the recipient
 * sheet on it, whose save opens the sheet again with its message. With My data opened after the form, both hear the
 * recipients' channel: the pick and an edit of his last name reach the form, the edit My data's list too. A recipient
 * added in My data opens no sheet over it; the form's sheet lists him when it is opened again.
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
        runBlocking { addRecipient("Ирина", null, "+7 (999) 555-44-33", null) }
        val oleg = runBlocking { addRecipient("Олег", "Петров", "+7 (999) 555-44-34", null) }
        val form = OrderFormScreen.open(controller, root).requireView()
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои данные" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои данные"))
        fun myData() = Screen.fragments(controller.get()).filterIsInstance<MyDataFragment>().firstOrNull()
        Screen.idle(15000) { myData()?.view?.let { "Добавить получателя" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(5000) { form.isShown }
        // the row shows the earlier order's recipient, the user
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "Покупатель"))

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<ChoiceBottomSheet>().mapNotNull { it.view }.firstOrNull { it.isShown }
        Screen.idle(15000) { sheet()?.let { "Олег Петров" in Screen.texts(it) } == true }
        val texts = Screen.texts(sheet()!!)
        assertTrue(texts.toString(), "Получатель" in texts && "Добавить получателя" in texts)
        assertTrue(texts.toString(), texts.indexOf("Покупатель") < texts.indexOf("Ирина"))
        assertTrue(Screen.tap(sheet()!!, "Олег Петров"))
        Screen.idle(2000)
        assertEquals(BaseButton.ButtonState.DEFAULT, sheet()!!.findViewById<BaseButton>(ru.teldevex.petshop.beldador.R.id.saveButton).buttonState)
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        // the form's recipient channel (OrderFormActions.recipientUpdateActionProducer): its row shows him
        Screen.idle(5000) { "Олег Петров" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), "Олег Петров" in Screen.texts(form))
        assertTrue(backend.sessions.users.single { it.phone != null }.recipients.any { it.id == oleg.id && it.lastName == "Петров" })
        // the tapped sheet closed (ObserverSwitch: hideLoading); the row opens it again
        assertEquals(null, sheet())
        assertTrue(Screen.tap(form, "Олег Петров"))
        Screen.idle(15000) { sheet()?.let { "Олег Петров" in Screen.texts(it) } == true }

        // the edit button of Олег's row (DraviFenDialogLauncher): the recipient sheet on him
        val list = sheet()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.teldevex.petshop.beldador.R.id.list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Олег Петров" in Screen.texts(it) }
        row.findViewById<android.view.View>(R.id.editButton).performClick()
        fun recipientSheet() = Screen.fragments(controller.get()).filterIsInstance<AddRecipientBottomSheet>().firstOrNull()
        Screen.idle(10000) { recipientSheet()?.view != null }
        assertEquals(AddRecipientNavArgs(oleg), recipientSheet()!!.navArgs<AddRecipientNavArgs>())
        // Saved, the form opens the sheet again, whose message (its mainSuccessAction, the main success bus) shows
        Screen.views(recipientSheet()!!.requireView()).filterIsInstance<EditText>()[1].setText("Сидоров")
        Screen.idle(10000) { recipientSheet()!!.binding.saveButton.buttonState == BaseButton.ButtonState.DEFAULT }
        assertTrue(Screen.tap(recipientSheet()!!.requireView(), "Сохранить"))
        Screen.idle(15000) { Screen.windows().any { "Данные получателя изменены" in Screen.texts(it) } }
        assertTrue(Screen.windows().flatMap { Screen.texts(it) }.toString(), Screen.windows().any { "Данные получателя изменены" in Screen.texts(it) })
        Screen.idle(10000) { "Олег Сидоров" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), "Олег Сидоров" in Screen.texts(form))
        val recipients = (myData()!!.viewModel.liveData.value as ProfileState.ContentState).recipients
        assertTrue(recipients.toString(), recipients!!.any { it.firstName == "Олег" && it.lastName == "Сидоров" })

        // Added in My data, on its tab
        assertTrue(Screen.tap(sheet()!!, "Отмена"))
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(5000) { myData()?.view?.isShown == true && sheet() == null }
        assertTrue(Screen.tap(myData()!!.requireView(), "Добавить получателя"))
        Screen.idle(10000) { recipientSheet()?.view != null }
        val inputs = Screen.views(recipientSheet()!!.requireView()).filterIsInstance<EditText>()
        inputs[0].setText("Пётр")
        inputs[2].setText("+7 (999) 555-44-35")
        Screen.idle(10000) { recipientSheet()!!.binding.saveButton.buttonState == BaseButton.ButtonState.DEFAULT }
        assertTrue(Screen.tap(recipientSheet()!!.requireView(), "Сохранить"))
        Screen.idle(10000) { recipientSheet() == null && (myData()!!.viewModel.liveData.value as ProfileState.ContentState).recipients!!.size == 4 }
        Screen.idle(3000)
        assertEquals(null, sheet())
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(5000) { form.isShown }
        assertEquals(null, sheet())
        assertTrue(Screen.tap(form, "Олег Сидоров"))
        Screen.idle(15000) { sheet()?.let { view -> Screen.texts(view).any { "Пётр" in it } } == true }
        assertTrue(Screen.texts(sheet()!!).toString(), Screen.texts(sheet()!!).any { "Пётр" in it })
        controller.pause().stop().destroy()
    }
}
