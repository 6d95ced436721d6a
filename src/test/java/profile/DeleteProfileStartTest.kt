/*
 * Signs up, gives the stub user a first and last name, and follows Профиль, Мои данные, the
 * surname row, the edit sheet's "Удалить профиль" and the delete sheet's "Удалить". It then checks
 * three sides: the stub has no user with a phone, the token manager holds no refresh token, and
 * the screen shows the login prompt with both sheets closed. Local functions look each fragment up
 * again on every call, because fragments come and go as the flow moves on.
 */
package profile

import androidx.test.core.app.ApplicationProvider
import app.editdata.EditDataBottomSheet
import app.lifecycle.Scopes
import app.more.DeleteProfileBottomSheet
import app.profile.mydata.MyDataFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class DeleteProfileStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /** The personal-data sheet's "Удалить профиль" opens the delete sheet; "Удалить" deletes the profile on the server and leaves a guest. */
    @Test
    fun deletingTheProfileSignsOut() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-78")
        // Names are set on the stub's record after signup, so My data loads a surname row that can
        // be tapped. single requires exactly one user with a phone.
        backend.sessions.users.single { it.phone != null }.apply { firstName = "Анна"; lastName = "Котова" }
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои данные" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои данные"))
        fun screen() = Screen.fragments(controller.get()).filterIsInstance<MyDataFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { v -> Screen.texts(v).any { "Котова" in it } } == true }
        assertTrue(Screen.tap(screen()!!, "Котова"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<EditDataBottomSheet>().firstOrNull()?.view
        Screen.idle(10000) { sheet()?.let { "Удалить профиль" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "Удалить профиль"))
        fun delete() = Screen.fragments(controller.get()).filterIsInstance<DeleteProfileBottomSheet>().firstOrNull()?.view
        // in on the text list compares whole strings, so this waits for the delete sheet's own
        // "Удалить" button.
        Screen.idle(10000) { delete()?.let { "Удалить" in Screen.texts(it) } == true }
        assertTrue(Screen.texts(delete()!!).toString(), Screen.tap(delete()!!, "Удалить"))
        // The user is a guest as after logout: no tokens, the sheet and My data close, the profile's reload opens the login.
        Screen.idle(10000) { delete() == null && screen() == null && "Войдите в профиль" in Screen.texts(window) }
        // The deletion must have reached the server: no user record with a phone remains.
        assertTrue(backend.sessions.users.none { it.phone != null })
        assertTrue(runBlocking { root.tokenManager().getRefreshToken() } == null)
        // The wait's condition is asserted again so that a timeout fails with the window's texts
        // shown.
        assertTrue(Screen.texts(window).toString(), delete() == null && screen() == null && "Войдите в профиль" in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
