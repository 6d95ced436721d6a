/*
 * Signs up a user, sets that user's bonus balance to 1234 on the backend, opens Profile and then
 * My data, waits for the balance on the bonus card, taps that card and checks the loyalty dialog.
 * Each screen is found again through a fragment lookup by type, so every wait and tap reads the
 * current view.
 */
package profile

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.profile.mydata.MyDataFragment
import loyalty.LoyaltyCardsDialogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** My data's bonus card, tapped, opens the loyalty card's dialog with the card's bonuses, as a barcode. */
@RunWith(RobolectricTestRunner::class)
class MyDataBonusCardStartTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own started backend, which
     * stop() shuts down after the test.
     */
    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun myDatasBonusCardOpensTheLoyaltyCard() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-88")
        // Set after sign-up and before Profile opens, so the first load of My data already reads
        // 1234; single fails if more than one user has a phone.
        backend.sessions.users.single { it.phone != null }.bonusBalance = 1234
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(15000) { "Мои данные" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Мои данные"))
        fun screen() = Screen.fragments(controller.get()).filterIsInstance<MyDataFragment>().firstOrNull()?.view
        Screen.idle(15000) { screen()?.let { v -> Screen.texts(v).any { "1 234" in it || "1\u00a0234" in it } } == true }
        // The tap is given the card's whole text, taken by the same match as the wait.
        val card = Screen.texts(screen()!!).first { "1 234" in it || "1\u00a0234" in it }
        assertTrue(Screen.tap(screen()!!, card))

        fun dialog() = Screen.fragments(controller.get()).filterIsInstance<LoyaltyCardsDialogFragment>().firstOrNull()?.view
        Screen.idle(15000) { dialog() != null }
        val texts = Screen.texts(dialog()!!)
        // Here the dialog's balance must equal "1 234" exactly, with a plain space.
        assertTrue(texts.toString(), "1 234" in texts && "Поднесите штрихкод к сканеру на кассе" in texts)
        controller.pause().stop().destroy()
    }
}
