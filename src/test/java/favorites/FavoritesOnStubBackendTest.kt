/*
 * Checks the favorite add and remove use cases and the toggle interactor against a local stub
 * backend. Each test builds its own root through signedInRoot, which signs up a phone so that
 * later calls carry a session. The first test reads the count and the list back through the
 * repository. The second collects the favorite-state announcements and checks their order,
 * including the reverting event after a server refusal. A stub backend is started for each test
 * instance and stopped after each test.
 */
package favorites

import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import order.updates.FavoritesUpdateResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import stubs.backend.StubBackend

/** The favorite toggles (add / remove use cases over FavoritesRepositoryImpl, as the root builds them) on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class FavoritesOnStubBackendTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh stub, and
     * stop() shuts it down afterwards.
     */
    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    /** The root pointed at the stub backend, signed up with the code the server logged (its token manager keeps the session). */
    private suspend fun signedInRoot(): ApplicationComponentImpl {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext())
        // This is set before any API call so that the auth calls below go to the stub's url.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val device = root.tokenManager().getDeviceId()
        root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 111-22-33"))
        // The code is the text after the last ": " of the stub's latest log line, which the
        // sendConfirmationCode call just above wrote. The saved renew tokens give the root's later
        // requests their session.
        root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79991112233", backend.log.last().substringAfterLast(": "))))
        return root
    }

    @Test
    fun addingMarksTheProductAndListsItThenRemovingClearsIt() = runBlocking {
        val root = signedInRoot()
        val repository = root.favoritesRepository()

        assertTrue(root.addToFavoritesUseCase()(1011, 1).hasFavorites)
        assertEquals(1, repository.getFavoritesCount(1).count)
        // The favorite flag sits on each variant, so the variants are flattened and only the
        // marked ones are kept, which must be 1011 alone.
        assertEquals(listOf(1011), repository.getFavorites(1, 1, 20).products.flatMap { it.variants.orEmpty() }.filter { it.hasFavorites == true }.map { it.id })

        assertFalse(root.deleteFromFavoritesUseCase()(1011, 1).hasFavorites)
        assertEquals(0, repository.getFavoritesCount(1).count)
        // An unknown product is refused by the server; the use case passes the error on to its caller.
        assertThrows(ServerException::class.java) { runBlocking { root.addToFavoritesUseCase()(999999, 1) } }
        // Without this, assertThrows' return value would be runBlocking's result; the test method
        // must return Unit.
        Unit
    }

    @Test
    fun theToggleAnnouncesTheNewStateAtOnceAndTheOldOneAgainWhenTheServerRefuses() = runBlocking {
        val root = signedInRoot()
        val events = mutableListOf<FavoritesUpdateResult>()
        // The Unconfined collector runs on the calling thread as each value arrives, so events is
        // filled before the toggle returns and the asserts need no wait.
        val listening = launch(Dispatchers.Unconfined) { root.updateProductFavoriteStateAction().observe().collect { events += it } }

        assertTrue(root.setFavoritesStateInteractor()(1011, true).hasFavorites)
        assertEquals(listOf(FavoritesUpdateResult(1011, true)), events)
        assertEquals(1, root.getFavoritesCountUseCase()())

        assertThrows(ServerException::class.java) { runBlocking { root.setFavoritesStateInteractor()(999999, true) } }
        // drop(1) skips the successful toggle's event. The refused one yields the new state first
        // and the old one after the error.
        assertEquals(listOf(FavoritesUpdateResult(999999, true), FavoritesUpdateResult(999999, false)), events.drop(1))
        // runBlocking waits for its child coroutines, so the collector is cancelled for the test
        // to end.
        listening.cancel()
    }
}
