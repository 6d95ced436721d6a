package app.debugpanel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.errors.InputException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The debug panel's environment switch is the API_ENVIRONMENT setting the app's client is built with. */
@RunWith(RobolectricTestRunner::class)
class ApiEnvironmentSwitchTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSwitchedEnvironmentIsTheAddressTheClientCallsAndOnlyHttpIsTaken() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val root = ApplicationComponentImpl(context)
        assertThrows(InputException.IncorrectUrlScheme::class.java) {
            runBlocking { root.apiEnvironmentInteractor().saveApiEnvironment("ftp://127.0.0.1/") }
        }
        assertEquals(null, root.apiEnvironmentRepository().getApiEnvironment())

        // The switch is stored before the session is logged out (a guest has none: the server refuses that logout).
        runCatching { root.apiEnvironmentInteractor().saveApiEnvironment(backend.url) }

        // A client built after the switch (as after the panel's restart) calls the chosen server.
        val restarted = ApplicationComponentImpl(context)
        assertEquals(backend.url.trimEnd('/') + "/", restarted.retrofit().baseUrl().toString())
    }
}
