/*
 * Signs a user up on the stub backend through the root's auth API and token manager, so the root's
 * profile repository sends that session's token. It then changes the profile city and reads the
 * location back.
 */
package app.profile3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceApiImpl
import app.di5.ApplicationComponentImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import stubs.backend.StubBackend

/** The root's profile repository with the session's token (what GetLocationInteractor / UpdateProfileCityUseCase call). */
@RunWith(RobolectricTestRunner::class)
class ProfileLocationOnRootTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theCitySetForTheSignedInUserIsTheLocationLoadedAfterwards(): Unit = runBlocking {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val device = DeviceApiImpl(root.authApi()).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId
        root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 765-43-21"))
        // The confirmation code is taken from the stub's last log line, after its final ": ";
        // saving the renew tokens in the root's token manager gives the later repository calls a
        // session.
        root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79997654321", backend.log.last().substringAfterLast(": "))))
        val repository = root.profileRepository()
        // Picks any city other than the current one, so the update is a real change that the fetch
        // must reflect.
        val other = backend.data.cities.first { it.id != repository.loadLocation().city.id }

        assertEquals(other.id, repository.updateCity(other.id).city.id)
        assertEquals(other.id, repository.fetchLocation().city.id)
    }
}
