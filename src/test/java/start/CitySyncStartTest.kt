package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import stubs.backend.StubBackend

/** A signed-in start syncs the city: the profile's city on the server becomes the app's (the catalog's start, ObserveWithErrorHandling). */
@RunWith(RobolectricTestRunner::class)
class CitySyncStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSignedInStartTakesTheProfilesCity() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 333-22-11")
        fun city() = root.getLocationInteractor().getLocation().cityOrDefault.id
        // The profile's city on the server is another than the app's.
        val profileCity = backend.data.cities.first { it.id != city() }
        backend.sessions.users.last().cityId = profileCity.id

        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        // The catalog home composes as it is drawn (its view model comes with the composition).
        var frames = 0
        while (city() != profileCity.id && frames++ < 300) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
        assertEquals(profileCity.id, city())
        controller.pause().stop().destroy()
    }
}
