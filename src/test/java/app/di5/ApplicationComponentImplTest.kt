/*
 * Checks the root component's device session on a stub backend. Once the root is pointed at the
 * backend, the token manager registers the device and keeps returning that same id. Asking for a
 * token when none is stored fails with a wrong-refresh-token server error.
 */
package app.di5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import errors.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.error.ServerException
import stubs.backend.StubBackend

/** The root's session: the device registers once on the server the API_ENVIRONMENT setting names; no tokens means no session. */
@RunWith(RobolectricTestRunner::class)
class ApplicationComponentImplTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theDeviceRegistersOnceAndACallWithoutTokensEndsTheSession() = runBlocking {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)

        val deviceId = root.tokenManager().getDeviceId()
        assertTrue(deviceId.isNotEmpty())
        // A second call returns the same id instead of registering again, and the stored id
        // matches it.
        assertEquals(deviceId, root.tokenManager().getDeviceId())
        assertEquals(deviceId, root.tokenManager().getStoredDeviceId())

        // Nothing has signed in, so withToken has no tokens to use. The ServerException carries
        // the error type checked next.
        val refused = assertThrows(ServerException::class.java) { runBlocking { root.tokenManager().withToken { it } } }
        assertEquals(ErrorType.WRONG_REFRESH_TOKEN, refused.exceptionType)
    }
}
