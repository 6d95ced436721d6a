/*
 * Builds TelteVelViewModel from the application component's own use case, repository and error
 * handler, with a coordinator fake that records each open call. The first sheet saves a redirected
 * bank and proceeds. The test waits until the repository holds that bank's package before building
 * the second sheet, whose bank list must then start with it. The last nav argument decides whether
 * ProceedToPayment calls the coordinator.
 */
package app.teltevel.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsDispatcher
import app.analytics3.LoggingAnalyticsTracker
import app.di5.ApplicationComponentImpl
import app.purchase.sbp.SbpRepositoryHolder
import coordinator.PurchaseSbpCoordinator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Fast payment: the bank list puts the bank last paid with first; paying opens the result only when the sheet is asked to. */
@RunWith(RobolectricTestRunner::class)
class TelteVelViewModelTest {

    /**
     * Both sheets are built from this one root, so the second reads the repository the first sheet
     * wrote to.
     */
    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
    private val opened = mutableListOf<Pair<Int, String>>()
    private val coordinator = object : PurchaseSbpCoordinator {
        override fun open(orderId: Int, orderNumber: String) { opened += orderId to orderNumber }
    }

    /**
     * The order id 7 and number "100007" are what the coordinator must receive; openResult is the
     * flag that gates that call.
     */
    private fun sheet(openResult: Boolean) = TelteVelViewModel(TelteVelNavArgs("https://qr.example/7", "100007", 7, openResult),
        root.errorHandler(), coordinator, root.getSbpBanksUseCase(), SbpRepositoryHolder(root.telteVelRepository()),
        AnalyticsDispatcher(setOf(LoggingAnalyticsTracker()), emptySet())) // AppMetrica is activated by the app's start only

    /**
     * Polls for up to 20 s. Each pass idles the main looper and sleeps 20 ms; check() throws
     * IllegalStateException if the condition is still false at the deadline.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        check(done())
    }

    @Test
    fun theBankChosenLastComesFirstNextTimeAndPayingOpensTheResultOnlyWhenAsked() {
        val first = sheet(openResult = true)
        awaitUntil { first.currentState.allBanks.isNotEmpty() }
        val vtb = first.currentState.allBanks.first { it.name == "Банк ВТБ" }

        first.dispatch(TelteVelAction.SaveRedirectedBank(vtb))
        // The save runs asynchronously, so the next sheet is built only once the stored package
        // matches.
        awaitUntil { runBlocking { root.telteVelRepository().getRedirectedBankPackage() } == vtb.packageName }
        first.dispatch(TelteVelAction.ProceedToPayment)
        assertEquals(listOf(7 to "100007"), opened)

        val next = sheet(openResult = false)
        awaitUntil { next.currentState.allBanks.isNotEmpty() }
        assertEquals(vtb, next.currentState.allBanks.first())
        next.dispatch(TelteVelAction.ProceedToPayment)
        // The count stays 1 because this sheet was made with openResult false.
        assertEquals(1, opened.size)
    }
}
