/*
 * Runs the whole app against a stub backend and checks the bonus card on the More tab. It starts
 * the activity, signs a new user up through the app component, switches the bottom navigation to
 * More, then taps the card row. It then checks the dialog's barcode prompt and toggles it to the
 * QR code. The backend is started when the test class is built and stopped after the test, and the
 * Screen.prepare call in init runs before the test.
 */
package loyalty

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** The More screen's bonus card opens the card's dialog as a barcode; its button turns it into a QR code. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMoreScreensBonusCardOpensItsCodeWhichTheButtonTurnsFromBarcodeToQr() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 555-66-77")
        // The cast throws if the fragment found under this placeholder id is not a
        // TabControllerFragment.
        val host = activity.supportFragmentManager.findFragmentById(ru.teldevex.petshop.R.id.fragment_dialog_placeholder) as TabControllerFragment
        // Selects the tab by setting the navigation item directly instead of tapping it; the !!
        // fails if MORE has no item id.
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        Screen.idle(10000) { "Бонусная карта" in Screen.texts(window) }

        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Бонусная карта"))
        // Waits until the dialog is attached and has a view, so that requireView on the next line
        // does not throw.
        Screen.idle(10000) { Screen.fragments(activity).any { it is LoyaltyCardsDialogFragment && it.view != null } }
        val dialog = Screen.fragments(activity).filterIsInstance<LoyaltyCardsDialogFragment>().single().requireView()
        // The card the server gave the new user: a barcode first, then the QR code.
        assertTrue(Screen.texts(dialog).toString(), "Поднесите штрихкод к сканеру на кассе" in Screen.texts(dialog))
        assertTrue(Screen.tap(dialog, "Показать QR-код"))
        Screen.idle(5000) { "Поднесите QR-код к сканеру на кассе" in Screen.texts(dialog) }
        // Filtering out the texts that are shown and comparing the rest with an empty list makes a
        // failure name each text that is missing.
        assertEquals(listOf("Поднесите QR-код к сканеру на кассе", "Показать штрихкод").filter { it !in Screen.texts(dialog) }, emptyList<String>())
        // Takes the activity through its last lifecycle steps so the next test starts fresh.
        controller.pause().stop().destroy()
    }
}
