package profile

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.viewpager2.widget.ViewPager2
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.profile.addresses.AddressesAdapter
import app.profile.mydata.MyDataFragment
import app.profile.mydata.ProfileAddressState
import editaddress.HostFragment
import app.deleteaddress.DeleteWithValueBottomSheet
import ru.teldevex.petshop.core_ui.BaseButton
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

/** My data's address card opens the address form on it (the dialog coordinator's EditAddressNavArgs) with its flat; the saved
 * comment reaches the server, and My data's address pager has the changed address, flat kept; deleted after the edit, it leaves both. */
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
        user.addresses += Address(903, "addr-1-1-7-45", null, "3", null, null) // Арбат 7, кв 45
        val window = controller.get().window.decorView
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Мои данные" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Мои данные"))
        fun screen() = Screen.fragments(controller.get()).filterIsInstance<MyDataFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { v -> Screen.texts(v).any { "ул Арбат, д 7" in it } } == true }
        assertTrue(Screen.tap(screen()!!, "ул Арбат, д 7"))

        fun edit() = Screen.fragments(controller.get()).filterIsInstance<HostFragment>().firstOrNull()?.view
        fun fields() = Screen.nodes(edit()!!).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun flat() = fields().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.contains("45")
        Screen.idle(15000) { edit()?.let { fields().size >= 5 && flat() } == true }
        assertTrue(flat())
        fields().last().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Код 15"))
        Screen.idle(2000)
        assertTrue(Screen.tap(edit()!!, "Сохранить"))
        Screen.idle(15000) { user.addresses.single().comment == "Код 15" && edit() == null } // saved, the form closes
        assertEquals("Код 15", user.addresses.single().comment)
        assertTrue(edit() == null)

        // My data heard the change (the address bus): its address pager holds the changed address.
        // (the pager is hidden while the list is empty)
        fun listed() = Screen.views(screen()!!).mapNotNull { (it as? ViewPager2)?.adapter as? AddressesAdapter }.singleOrNull()
            ?.currentList.orEmpty().map { (it as ProfileAddressState).address.comment }
        Screen.idle(5000) { listed() == listOf("Код 15") }
        assertEquals(listOf("Код 15"), listed())

        // Deleted after the edit: the card opens the form on the changed address; its delete leaves the server and the pager.
        // (a frame first: the tests pause frames, and the pager binds the changed card, with its click, in a layout pass)
        screen()!!.rootView.let { v -> v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY)); v.layout(0, 0, v.width, v.height) }
        assertTrue(Screen.tap(screen()!!, "ул Арбат, д 7"))
        Screen.idle(15000) { edit()?.let { "Удалить адрес" in Screen.texts(it) && flat() } == true }
        assertTrue(flat())
        assertTrue(Screen.tap(edit()!!, "Удалить адрес"))
        fun delete() = Screen.fragments(controller.get()).filterIsInstance<DeleteWithValueBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { delete() != null }
        // The sheet names the address as its parts read ("ул Арбат, д 7, кв 45").
        assertTrue(Screen.texts(delete()!!).toString(), Screen.texts(delete()!!).any { it.startsWith("ул Арбат, д 7, кв 45\n") })
        assertTrue(Screen.views(delete()!!).filterIsInstance<BaseButton>().first().performClick())
        Screen.idle(15000) { user.addresses.isEmpty() && listed().isEmpty() }
        assertTrue(user.addresses.isEmpty())
        assertEquals(emptyList<String>(), listed())
        controller.pause().stop().destroy()
    }
}
