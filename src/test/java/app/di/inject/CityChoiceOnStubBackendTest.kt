/*
 * Drives the city choice through the real application component, with the city use cases running
 * over the location and profile repositories on a stub backend. JUnit builds a new instance for
 * each test, so every test gets its own backend, and the root is pointed at that backend before
 * any call is made. signIn runs the phone-code flow, reading the code from the backend's last log
 * line. The first test follows a guest's choice, its replacement by the profile's city at sign-in,
 * and a signed-in choice written to both stores. The second test checks that a refused express
 * address leaves the profile's city in place.
 */
package app.di.inject

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.ui.sections.CodeType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The city choice through the root (keep or replace the city): the city use cases over the location and profile repositories on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CityChoiceOnStubBackendTest {

    private val backend = StubBackend().start()
    /**
     * The API environment is set to the backend's URL while the root is built, so every request in
     * the tests reaches the stub.
     */
    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        .also { it.apiEnvironmentRepository().setApiEnvironment(backend.url) }

    @After
    fun stop() = backend.stop()

    private fun signIn(phone: String) = runBlocking {
        val params = root.postPhoneForConfirmCodeUseCase()(phone)
        // The code is the text after the last ": " of the backend's newest log line, which the
        // phone request just made must have written. The confirmation type comes from that
        // request's result.
        root.postCodeConfirmationInteractor()(phone, backend.log.last().substringAfterLast(": "), params.type, CodeType.PHONE)
    }

    @Test
    fun aGuestsCityStaysInTheAppTheProfilesReplacesItAtSignInAndASignedInChoiceGoesToTheProfile() = runBlocking {
        // single() fails the test unless the search finds exactly one city.
        val perm = root.searchCitiesUseCase()("Пермь").single()
        // With no session yet, the chosen city goes to the local city store, as loadCity then
        // shows.
        root.updateProfileCityUseCase()(perm)
        assertEquals(perm.id, root.cityRepository().loadCity()?.id)

        signIn("79995550022")
        val profileCity = root.profileRepository().loadLocation().city
        // The profile's city must differ from the guest's choice, or the next assertion could not
        // show that sign-in replaced it.
        assertNotEquals(perm.id, profileCity.id)
        assertEquals(profileCity.id, root.cityRepository().loadCity()?.id)

        val kazan = root.searchCitiesUseCase()("Казань").single()
        // Once signed in, the same use case writes the city to the profile on the server as well
        // as to the local store.
        root.updateProfileCityUseCase()(kazan)
        assertEquals(kazan.id, root.profileRepository().loadLocation().city.id)
        assertEquals(kazan.id, root.cityRepository().loadCity()?.id)
    }

    @Test
    fun anExpressAddressTheServerRefusesFallsBackToTheProfileCity() = runBlocking {
        signIn("79995550033")
        val kazan = root.searchCitiesUseCase()("Казань").single()
        root.updateProfileCityUseCase()(kazan)
        // The local city is overwritten directly, bypassing the profile, so it no longer matches
        // the profile's city.
        root.cityRepository().saveCityInfo(root.searchCitiesUseCase()("Пермь").single())

        // The stub backend does not know this express address id, and the use case reports the
        // refusal as false instead of throwing.
        assertFalse(root.postExpressAddressUseCase()(424242))
        assertEquals(kazan.id, root.cityRepository().loadCity()?.id)
        // synchronize must also settle on the profile's city, not on the local value written
        // above.
        assertEquals(kazan.id, root.getLocationInteractor().synchronize().cityOrDefault.id)
    }
}
