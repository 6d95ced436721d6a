package profile

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.editdata.EditDataBottomSheet
import app.profile.mydata.MyDataFragment
import app.profile.logout.LogoutBottomSheet
import app.profile.editname.EditNameBottomSheet
import app.presentation.factory.EditCommunicationSheet
import codeconfirmation.CodeConfirmationBottomSheet
import login.flow.LoginFlowFragment
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** A signed-in user opens the Profile tab's "Мои данные" and sees the name the server keeps; the name opens the personal-data
 * sheet with the name, phone and e-mail; the name is edited (saved on the server, shown on My data, a success snack bar on
 * the sheet); the e-mail is changed with the
 * code sent to it (saved on the server, shown on the sheet), and so is the phone; its logout leaves a guest (the login opens).
 * Back on that login leaves the Catalog for good, though the Cart was opened while signed in; the Cart's tap opens the login. */
@RunWith(RobolectricTestRunner::class)
class MyDataStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfilesMyDataShowsTheUsersName() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-77")
        backend.sessions.users.single { it.phone != null }.apply { firstName = "Анна"; lastName = "Котова"; email = "anna@example.com" }
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(10000) { "В корзине пока пусто" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "В корзине пока пусто" in Screen.texts(window))

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { Screen.texts(window).any { "2990" in it } }
        assertTrue(Screen.texts(window).toString(), "Мои данные" in Screen.texts(window) && Screen.texts(window).any { "2990" in it })
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Мои данные"))
        fun screen() = Screen.fragments(controller.get()).filterIsInstance<MyDataFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { v -> Screen.texts(v).any { "Анна" in it } } == true }
        val texts = Screen.texts(screen()!!)
        assertTrue(texts.toString(), texts.any { "Анна" in it && "Котова" in it })
        // A user with nothing saved up yet sees the bonuses card's label (it opens how bonuses are gained).
        assertTrue(texts.toString(), "Как копить бонусы" in texts)

        assertTrue(Screen.tap(screen()!!, "Котова"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<EditDataBottomSheet>().firstOrNull()?.view
        Screen.idle(10000) { sheet()?.let { "+7 (999) 111-22-77" in Screen.texts(it) } == true }
        val sheetTexts = Screen.texts(sheet()!!)
        assertTrue(sheetTexts.toString(), listOf("Анна Котова", "+7 (999) 111-22-77", "anna@example.com").all { it in sheetTexts })

        // Edit name: the name row opens the edit-name sheet; "Сохранить" keeps the new first name on the server, the personal-data
        // sheet opens again with it and My data's name line shows it.
        assertTrue(Screen.tap(sheet()!!, "Анна Котова"))
        fun editName() = Screen.fragments(controller.get()).filterIsInstance<EditNameBottomSheet>().firstOrNull()?.view
        Screen.idle(10000) { editName() != null }
        Screen.views(editName()!!).filterIsInstance<EditText>().first().setText("Мария")
        assertTrue(Screen.tap(editName()!!, "Сохранить"))
        val user = backend.sessions.users.single { it.phone != null }
        Screen.idle(10000) { sheet()?.let { "Мария Котова" in Screen.texts(it) } == true && Screen.texts(screen()!!).any { "Мария" in it } }
        // The personal-data sheet, opened again, shows the success snack bar over its window.
        fun sheetWindow() = Screen.fragments(controller.get()).filterIsInstance<EditDataBottomSheet>().firstOrNull()?.dialog?.window?.decorView
        Screen.idle(10000) { sheetWindow()?.let { "Данные изменены" in Screen.texts(it) } == true }
        assertTrue(sheetWindow()?.let { Screen.texts(it) }.toString(), "Данные изменены" in Screen.texts(sheetWindow()!!))
        assertTrue("${user.firstName} ${user.lastName}", user.firstName == "Мария" && user.lastName == "Котова")
        assertTrue(Screen.texts(screen()!!).toString(), Screen.texts(screen()!!).any { "Мария" in it && "Котова" in it })

        // E-mail change: the e-mail row opens the e-mail sheet; "Получить код" sends a code to the new address, the code sheet takes
        // it; the server keeps the new e-mail and the personal-data sheet opens again with it.
        assertTrue(Screen.tap(sheet()!!, "anna@example.com"))
        fun email() = Screen.fragments(controller.get()).filterIsInstance<EditCommunicationSheet>().firstOrNull()?.view
        Screen.idle(10000) { email() != null }
        Screen.views(email()!!).filterIsInstance<EditText>().first { it.isShown }.setText("maria@example.com")
        assertTrue(Screen.tap(email()!!, "Получить код"))
        fun code() = Screen.fragments(controller.get()).filterIsInstance<CodeConfirmationBottomSheet>().firstOrNull()?.view
        val key = "profile|${user.id}|email|maria@example.com"
        Screen.idle(10000) { code() != null && key in backend.sessions.codes }
        // "Отправить код ещё раз" sends the code again; the code sheet stays.
        backend.sessions.codes.remove(key)
        code()!!.findViewById<TextView>(ru.teldevex.petshop.feature_profile.R.id.repeatSendButton).performClick()
        Screen.idle(10000) { key in backend.sessions.codes }
        assertTrue(backend.sessions.codes.keys.toString(), key in backend.sessions.codes && code() != null)
        Screen.views(code()!!).filterIsInstance<EditText>().first().setText(backend.sessions.codes[key])
        Screen.idle(10000) { sheet()?.let { "maria@example.com" in Screen.texts(it) } == true }
        assertTrue(user.email.toString(), user.email == "maria@example.com")
        assertTrue(Screen.texts(sheet()!!).toString(), "maria@example.com" in Screen.texts(sheet()!!))

        // Phone change: the phone row opens the same sheet for a phone; the code sent by SMS confirms it.
        assertTrue(Screen.tap(sheet()!!, "+7 (999) 111-22-77"))
        Screen.idle(10000) { email() != null }
        Screen.views(email()!!).filterIsInstance<EditText>().first { it.isShown }.setText("+7 (999) 333-44-55")
        assertTrue(Screen.tap(email()!!, "Получить код"))
        val phoneKey = "profile|${user.id}|phone|+79993334455"
        Screen.idle(10000) { code() != null && phoneKey in backend.sessions.codes }
        Screen.views(code()!!).filterIsInstance<EditText>().first().setText(backend.sessions.codes[phoneKey])
        Screen.idle(10000) { sheet()?.let { "+7 (999) 333-44-55" in Screen.texts(it) } == true }
        assertTrue(user.phone.toString(), user.phone == "+79993334455")

        // Logout: "Выйти из профиля" opens the logout sheet, "Выйти" ends the session on the server and drops the tokens: the
        // device is a guest as at its first start, My data closes and the profile's reload opens the login.
        assertTrue(Screen.tap(sheet()!!, "Выйти из профиля"))
        fun logout() = Screen.fragments(controller.get()).filterIsInstance<LogoutBottomSheet>().firstOrNull()?.view
        Screen.idle(10000) { logout() != null }
        assertTrue(Screen.tap(logout()!!, "Выйти"))
        Screen.idle(10000) { screen() == null && "Войдите в профиль" in Screen.texts(window) }
        assertTrue(runBlocking { root.tokenManager().getRefreshToken() } == null)
        assertTrue(Screen.texts(window).toString(), screen() == null && "Войдите в профиль" in Screen.texts(window))
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(10000)
        assertTrue(Screen.texts(window).toString(), "Категории" in Screen.texts(window) && Screen.fragments(controller.get()).none { it is LoginFlowFragment })
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(10000) { "Войдите, чтобы оформить заказ" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Войдите в профиль" in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
