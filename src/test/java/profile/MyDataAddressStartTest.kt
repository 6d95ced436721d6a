package profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.viewpager2.widget.ViewPager2
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.profile.addresses.AddressesAdapter
import app.profile.mydata.MyDataFragment
import app.profile.mydata.ProfileAddressState
import editaddress.HostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.Address
import stubs.backend.StubBackend

/** #40: My data's address card opens the address form on it (the dialog coordinator's EditAddressNavArgs); the saved comment
 * reaches the server, and My data's address pager has the changed address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class MyDataAddressStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anAddressEditedFromMyDataIsSavedAndListed() {
        val controller = Screen.start(backend)
        Screen.signUp(Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()), backend, "+7 (999) 111-41-18")
        val user = backend.sessions.users.last { it.registered }
        user.addresses += Address(903, "addr-1-1-7", null, "3", null, null)
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои данные" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои данные"))
        fun screen() = Screen.fragments(controller.get()).filterIsInstance<MyDataFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { v -> Screen.texts(v).any { "ул Арбат, д 7" in it } } == true }
        assertTrue(Screen.tap(screen()!!, "ул Арбат, д 7"))

        fun edit() = Screen.fragments(controller.get()).filterIsInstance<HostFragment>().firstOrNull()?.view
        fun fields() = Screen.nodes(edit()!!).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        Screen.idle(15000) { edit()?.let { fields().size >= 5 } == true }
        fields().last().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Код 15"))
        Screen.idle(2000)
        assertTrue(Screen.tap(edit()!!, "Сохранить"))
        Screen.idle(15000) { user.addresses.single().comment == "Код 15" } // (the form stays open after a save)
        assertEquals("Код 15", user.addresses.single().comment)

        // My data heard the change (the address bus): its address pager holds the changed address.
        fun listed() = Screen.views(screen()!!).mapNotNull { (it as? ViewPager2)?.adapter as? AddressesAdapter }.single()
            .currentList.map { (it as ProfileAddressState).address.comment }
        Screen.idle(5000) { listed() == listOf("Код 15") }
        assertEquals(listOf("Код 15"), listed())
        controller.pause().stop().destroy()
    }
}
