/*
 * Tests the profile view model without starting any screen. Because @Config installs a plain
 * Application, the test builds ApplicationComponentImpl itself and points its API environment at
 * the backend. It then signs up, adds product 1011 to favorites for the current city, sends
 * UiEvent.OnStart and runs the main looper until the state is no longer Loading. Finally it reads
 * the Content state.
 */
package profile

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.events2.HomeState
import app.events2.UiEvent
import app.listeners2.Slide
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.runBlocking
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

/** The Profile tab's view model, as the root builds it, shows the signed-in user's bonus card, favorites count and the slider's banners. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileTabOnStubBackendTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfileShowsTheCardTheFavoritesCountAndTheBanners() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Analytics is activated before the component is built, and data sending is turned off.
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        val root = ApplicationComponentImpl(app)
        // This must come before sign-up so that every request goes to the backend's URL.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-44")
        runBlocking {
            // This makes the favorites count 1; the city comes from the location, or its default.
            root.addToFavoritesUseCase()(1011, root.getLocationInteractor().getLocation().cityOrDefault.id)
        }

        val viewModel = root.profileViewModel()
        viewModel.handleAction(UiEvent.OnStart)
        // This runs at most 250 rounds of looper idling plus a 20 ms sleep, at least 5 s of
        // sleeping. Rounds after the state leaves Loading do nothing.
        repeat(250) { if (viewModel.stateFlow.value is HomeState.Loading) idle() }
        // If the state is still Loading, or is any state other than Content, the cast throws and
        // the test fails.
        val content = viewModel.stateFlow.value as HomeState.Content
        assertTrue(content.bonusesCard!!.cardNumber!!.startsWith("2990"))
        assertEquals(1, content.favoriteCount)
        assertTrue(content.slides.isNotEmpty() && content.slides.all { it is Slide.BannerSlide })
    }

    /**
     * This runs the tasks queued on the main looper, then sleeps so work on other threads can post
     * its results.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
