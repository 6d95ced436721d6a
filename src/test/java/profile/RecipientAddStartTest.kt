package profile

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import addrecipient.AddRecipientBottomSheet
import app.lifecycle.Scopes
import app.profile.mydata.MyDataFragment
import app.feature.deleterecipient.DeleteRecipientSheet
import easysnackbar.CustomContentLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.core_ui.BaseButton
import start.Screen
import stubs.backend.StubBackend

/** On My data "Добавить получателя" opens the recipient sheet; a name and a phone saved there reach the server
 * (RecipientApi) and the recipient pager has the new recipient as its last page;
 * its delete sheet deletes it on the server and from the pager; so are the user's own entry's edit and delete.
 * A too short phone shows what is wrong; an empty name, saved, the server's refusal. */
@RunWith(RobolectricTestRunner::class)
class RecipientAddStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anAddedRecipientIsShownOnMyData() {
        val controller = Screen.start(backend)
        Screen.signUp(Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()), backend, "+7 (999) 111-22-78")
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои данные" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои данные"))
        fun screen() = Screen.fragments(controller.get()).filterIsInstance<MyDataFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { "Добавить получателя" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(screen()!!, "Добавить получателя"))

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<AddRecipientBottomSheet>().firstOrNull()
        Screen.idle(10000) { sheet()?.view != null }
        val inputs = Screen.views(sheet()!!.requireView()).filterIsInstance<EditText>()
        // An input mistake says what is wrong (a too short phone, checked as the field loses focus); the server's
        // refusal of an empty name reads its own message, not "HTTP 400 Bad Request".
        fun shown() = Screen.windows().flatMap { Screen.texts(it) }
        inputs[2].requestFocus()
        inputs[2].setText("+7 999")
        inputs[3].requestFocus()
        Screen.idle(5000) { "Некорректный номер телефона" in shown() }
        assertTrue(shown().toString(), "Некорректный номер телефона" in shown())
        // The phone field itself is marked too: its hint names the mistake.
        assertEquals("Некорректный номер телефона", sheet()!!.binding.phoneInput.binding.layout.hint?.toString())
        inputs[0].setText("Ирина")
        inputs[0].setText("")
        inputs[2].setText("+7 (999) 555-44-33")
        Screen.idle(10000) { sheet()!!.binding.saveButton.buttonState == BaseButton.ButtonState.DEFAULT }
        assertTrue(Screen.tap(sheet()!!.requireView(), "Сохранить"))
        Screen.idle(10000) { "Укажите имя получателя" in shown() }
        assertTrue(shown().toString(), "Укажите имя получателя" in shown() && shown().none { "HTTP" in it })
        // Only the message's own view shows over the sheet; the bar's view (its content's parent) draws no dark panel.
        val bars = Screen.windows().flatMap { Screen.views(it) }.filterIsInstance<CustomContentLayout>().map { it.parent as View }
        assertTrue(bars.toString(), bars.isNotEmpty() && bars.all { it.background == null })
        inputs[0].setText("Ирина")
        inputs[2].setText("+7 (999) 555-44-33")
        Screen.idle(10000) { sheet()!!.binding.saveButton.buttonState == BaseButton.ButtonState.DEFAULT }
        assertTrue(Screen.tap(sheet()!!.requireView(), "Сохранить"))

        val user = backend.sessions.users.single { it.phone != null }
        // The recipient pager shows one page: the stub's own recipient (the user) first, the new one last.
        fun pager() = Screen.views(screen()!!).filterIsInstance<ViewPager2>().single()
        Screen.idle(10000) { sheet() == null && pager().adapter?.itemCount == 2 }
        assertTrue(user.recipients.map { it.firstName to it.phone }.toString(), user.recipients.any { it.firstName == "Ирина" && it.phone == "+79995554433" })
        pager().setCurrentItem(1, false)
        Screen.idle(10000) { Screen.texts(screen()!!).any { "Ирина" in it } }
        assertTrue(Screen.texts(screen()!!).toString(), Screen.texts(screen()!!).any { "Ирина" in it && "+79995554433" in it })

        // Delete: the page opens the sheet in edit mode, its "Удалить получателя" the delete sheet, whose "Удалить" deletes the
        // recipient on the server; the pager has the user's page only.
        assertTrue(Screen.tap(screen()!!, "Ирина"))
        Screen.idle(10000) { sheet()?.view?.let { "Удалить получателя" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!.requireView(), "Удалить получателя"))
        fun delete() = Screen.fragments(controller.get()).filterIsInstance<DeleteRecipientSheet>().firstOrNull()?.view
        Screen.idle(10000) { delete() != null }
        assertTrue(Screen.tap(delete()!!, "Удалить"))
        Screen.idle(10000) { delete() == null && pager().adapter?.itemCount == 1 }
        assertTrue(user.recipients.map { it.firstName }.toString(), user.recipients.none { it.firstName == "Ирина" })
        assertTrue(pager().adapter?.itemCount.toString(), pager().adapter?.itemCount == 1)

        // The user's own entry (listed first, "Покупатель"): edited and then deleted on the server, as the pager shows.
        pager().setCurrentItem(0, false)
        Screen.idle(10000) { Screen.texts(screen()!!).any { "Покупатель" in it } }
        assertTrue(Screen.tap(screen()!!, "Покупатель"))
        Screen.idle(10000) { sheet()?.view?.let { "Удалить получателя" in Screen.texts(it) } == true }
        Screen.views(sheet()!!.requireView()).filterIsInstance<EditText>()[0].setText("Пётр")
        Screen.idle(10000) { sheet()!!.binding.saveButton.buttonState == BaseButton.ButtonState.DEFAULT }
        assertTrue(Screen.tap(sheet()!!.requireView(), "Сохранить"))
        Screen.idle(10000) { sheet() == null && Screen.texts(screen()!!).any { "Пётр" in it } }
        assertTrue(Screen.texts(screen()!!).toString(), sheet() == null && Screen.texts(screen()!!).any { "Пётр" in it })
        assertTrue(Screen.tap(screen()!!, "Пётр"))
        Screen.idle(10000) { sheet()?.view?.let { "Удалить получателя" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!.requireView(), "Удалить получателя"))
        Screen.idle(10000) { delete() != null }
        assertTrue(Screen.tap(delete()!!, "Удалить"))
        Screen.idle(10000) { delete() == null && Screen.texts(screen()!!).none { "Пётр" in it } }
        assertTrue(Screen.texts(screen()!!).toString(), delete() == null && Screen.texts(screen()!!).none { "Пётр" in it })
        controller.pause().stop().destroy()
    }
}
