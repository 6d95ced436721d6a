/*
 * Adds an address from My data and checks it both on the stub and in My data's address pager.
 * "Добавить адрес" opens HostFragment's form. Its "Улица и дом" opens AddressSearchSheet, whose
 * first EditText takes the query, and the tapped suggestion closes the search and fills the form's
 * field. "Сохранить" sends the address. The form's values are read through Compose EditableText
 * semantics, because they are not plain texts.
 */
package profile

import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.address.search.AddressSearchSheet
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
import stubs.backend.StubBackend

/** My data's "Добавить адрес" opens the address form (MyDataFlowRouter's flow); a street searched there and saved
 * reaches the server, and My data's address pager lists the new address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class MyDataAddAddressStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anAddressAddedFromMyDataIsSavedAndListed() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        Screen.signUp(Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()), backend, "+7 (999) 111-41-19")
        val window = activity.window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои данные" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои данные"))
        fun screen() = Screen.fragments(activity).filterIsInstance<MyDataFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { "Добавить адрес" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(screen()!!, "Добавить адрес"))

        fun form() = Screen.fragments(activity).filterIsInstance<HostFragment>().firstOrNull()?.view
        // Only the Compose nodes with editable text count, so labels are not matched as values.
        fun fields(view: android.view.View) = Screen.nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        fun search() = Screen.fragments(activity).filterIsInstance<AddressSearchSheet>().firstOrNull()?.view
        Screen.idle(15000) { form()?.let { "Улица и дом" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(form()!!, "Улица и дом"))
        Screen.idle(15000) { search() != null }
        Screen.views(search()!!).filterIsInstance<EditText>().first().setText("Арбат 7")
        // Matches within the joined texts, so the suggestion may be part of a longer text.
        Screen.idle(15000) { search()?.let { "ул. Арбат, 7" in Screen.texts(it).joinToString() } == true }
        assertTrue(Screen.tap(search()!!, "ул. Арбат, 7"))
        // Waits both for the search sheet to close and for the picked address to be in a form
        // field.
        Screen.idle(15000) { search() == null && form()?.let { "ул. Арбат, 7" in fields(it) } == true }
        assertTrue(Screen.tap(form()!!, "Сохранить"))

        // The user who signed up last is the one this test created.
        val user = backend.sessions.users.last { it.registered }
        Screen.idle(15000) { user.addresses.isNotEmpty() }
        // Exactly one address must be saved, so a repeated save would fail here.
        assertEquals(1, user.addresses.size)
        // My data heard the new address (the address bus): its pager lists it.
        // (the pager is hidden while the list is empty)
        fun listed() = Screen.views(screen()!!).mapNotNull { (it as? ViewPager2)?.adapter as? AddressesAdapter }.singleOrNull()
            ?.currentList?.map { (it as ProfileAddressState).address.id }
        // listed() is null until a single pager with an AddressesAdapter exists. The cast to
        // ProfileAddressState throws if the list holds another item type.
        Screen.idle(10000) { listed() == listOf(user.addresses.single().id) }
        assertEquals(listOf(user.addresses.single().id), listed())
        // The activity is torn down before @After stops the backend.
        controller.pause().stop().destroy()
    }
}
