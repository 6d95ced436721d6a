/*
 * Drives the More tab's view model against the stub backend on Robolectric's main looper. Each
 * test builds the app's dependency root and points its API environment at the stub's URL. It then
 * polls the view model's state flow until the state leaves Loading. The first test signs up and
 * adds one favorite before creating the view model, so the first load already sees both; it then
 * collects navigation effects while sending an information click. The second test skips sign-up,
 * so the load runs without a session and must end in Error.
 */
package app.more.screen

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.screen.contract.ScreenEvent
import app.screen.contract.ScreenState
import app.screen.contract.SheetNavigation
import information.Information
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Screen
import stubs.backend.StubBackend

/** The More tab's view model, as the root builds it, loads the bonus card and favorites count; an information page opens its content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreOnStubBackendTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own backend, which stop()
     * shuts down afterwards.
     */
    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theMoreTabShowsTheCardAndFavoritesCountAndOpensThePrivacyPolicy() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // App activates AppMetrica at start; here with sending off.
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        val root = ApplicationComponentImpl(app)
        // Must come before any repository or view model sends a request, so that every request
        // goes to the stub.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-33")
        runBlocking {
            // Adds product 1011 for the location's city or its default city, which is why
            // favoritesCount must read "1".
            root.addToFavoritesUseCase()(1011, root.getLocationInteractor().getLocation().cityOrDefault.id)
        }

        val viewModel = root.moreViewModel()
        val content = awaitState(viewModel) as ScreenState.Content
        assertTrue(content.cardInfo!!.cardNumber!!.startsWith("2990"))
        assertEquals("1", content.favoritesCount)

        val effects = mutableListOf<SheetNavigation>()
        // Launched before the click so that no effect sent during handleAction is missed;
        // Main.immediate starts collecting at once on the test thread.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.effectChannel.collect { effects += it } }
        viewModel.handleAction(ScreenEvent.InformationClick(Information.PrivacyPolicy))
        // Polls at most 250 times, each running the main looper and sleeping 20 ms, and stops
        // idling as soon as one effect has arrived.
        repeat(250) { if (effects.isEmpty()) idle() }
        collector.cancel()
        assertTrue((effects.single() as SheetNavigation.Information).args.htmlContent.isNotEmpty())
    }

    @Test
    fun withoutASessionTheMoreTabShowsTheError() {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        assertEquals(ScreenState.Error, awaitState(root.moreViewModel()))
    }

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun awaitState(viewModel: MoreViewModel): ScreenState {
        // Returns the first state that is not Loading; after 250 rounds of idle() (about 5 s of
        // sleeps) it returns whatever state is current, and the caller's assertion decides.
        repeat(250) { if (viewModel.stateFlow.value !is ScreenState.Loading) return viewModel.stateFlow.value; idle() }
        return viewModel.stateFlow.value
    }
}
