/*
 * Runs the root's token manager against the stub backend. Tokens are issued by the stub's sessions
 * for a new user and parsed with the root's Moshi adapter, so they have the same shape the app
 * receives. The first two tests save a pair with an expired access token, so withToken must renew
 * it. The third saves a fresh pair and reads it back through a second root built on the same
 * application context.
 */
package app.token

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import errors.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.TokenResponse
import stubs.backend.Json
import stubs.backend.StubBackend

/** The root's token manager on the stub backend: one renewal for concurrent calls, a refused renewal ends the session, the session survives a restart. */
@RunWith(RobolectricTestRunner::class)
class TokenManagerSessionTest {

    private val backend = StubBackend().start()
    private val user = backend.sessions.newUser()
    /**
     * newRoot points the API environment at the stub's URL, so every call from this root reaches
     * the stub.
     */
    private val root = newRoot()

    @After
    fun stop() = backend.stop()

    private fun newRoot() = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        .also { it.apiEnvironmentRepository().setApiEnvironment(backend.url) }

    /**
     * The issued session is written as JSON and parsed back into the app's response type.
     */
    private fun issued(): RenewTokenResponse =
        root.moshi().adapter(RenewTokenResponse::class.java).fromJson(Json.write(backend.sessions.issue(user)))!!

    /**
     * Sets an expiration in the past so the access token counts as expired.
     */
    private fun expired(t: TokenResponse) = t.copy(expiration = "2020-01-01T00:00:00+00:00")

    @Test
    fun concurrentCallsWithAnExpiredAccessTokenRenewItOnce() = runBlocking {
        val tokens = issued()
        root.tokenManager().getDeviceId()
        root.tokenManager().saveRenewTokens(RenewTokenResponse(expired(tokens.accessToken), tokens.refreshToken))

        // Six withToken calls run concurrently on IO; collecting their tokens into a set shows how
        // many different tokens were handed out.
        val used = (1..6).map { async(Dispatchers.IO) { root.tokenManager().withToken { it } } }.awaitAll().toSet()

        // A second renewal would present the already used refresh token, be refused and end the session.
        assertEquals(1, used.size)
        // The one token used is new, so a renewal happened.
        assertTrue(used.single() != tokens.accessToken.value)
        // The stub maps the renewed token to the same user.
        assertSame(user, backend.sessions.userFor(used.single()))
        // The stored refresh token was replaced by the renewal.
        assertTrue(root.tokenManager().getRefreshToken()!!.value != tokens.refreshToken.value)
    }

    @Test
    fun aRefusedRenewalReportsAWrongRefreshTokenAndEndsTheSession() = runBlocking {
        val tokens = issued()
        root.tokenManager().getDeviceId()
        // The stub does not know this refresh token value, so the renewal is refused.
        root.tokenManager().saveRenewTokens(RenewTokenResponse(expired(tokens.accessToken), tokens.refreshToken.copy(value = "rt-unknown")))
        // Set to false so the last assert shows that the refused renewal switched it back on.
        root.loginScenarioRepository().enabled = false

        val refused = assertThrows(ServerException::class.java) { runBlocking { root.tokenManager().withToken { it } } }

        assertEquals(ErrorType.WRONG_REFRESH_TOKEN, refused.exceptionType)
        // The refused renewal leaves no refresh token stored.
        assertNull(root.tokenManager().getRefreshToken())
        assertTrue(root.loginScenarioRepository().enabled)
    }

    @Test
    fun theSavedSessionIsReadByANewRootAfterARestart() = runBlocking {
        val tokens = issued()
        root.tokenManager().saveRenewTokens(tokens)

        val restarted = newRoot().tokenManager()

        assertEquals(tokens.refreshToken, restarted.getRefreshToken())
        // The saved access token is still valid, so the new root returns it unchanged.
        assertEquals(tokens.accessToken.value, restarted.withToken { it })
    }
}
