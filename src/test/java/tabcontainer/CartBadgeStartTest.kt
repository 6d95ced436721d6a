/*
 * Signs a user up on the stub backend, puts two products in that user's server cart, starts the
 * app and waits for the Cart tab's counter to read "2". The wait loop drives Compose by hand: it
 * sends snapshot apply notifications, advances the main looper, draws the window and sleeps so
 * background threads can move on, for up to 300 rounds.
 */
package tabcontainer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.StubBackend

/** A signed-in user starts the app; the catalog's first load brings the user's cart from the server and the Cart tab counts its lines. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CartBadgeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCartTabCountsTheSignedInUsersCartAtStart() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-89")
        // Two lines with quantities 1 and 2, so the badge is expected to read "2", the line count,
        // not 3, the units.
        runBlocking { root.cartRepository().addToCart(null, 1011, 1); root.cartRepository().addToCart(null, 1021, 2) }
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        fun badge() = FragmentTabControllerBinding.bind(controller.get().supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder)!!.requireView()).cartCounterText.text.toString()
        // The catalog home composes as it is drawn (its view model comes with the composition).
        var frames = 0
        // Each round advances the looper 50 ms and sleeps 20 ms, so the wait gives up after about
        // 300 × 70 ms, roughly 21 s, and the assertion below then reports the last count.
        while (badge() != "2" && frames++ < 300) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
        assertEquals("2", badge())
        // The count comes from the server's cart, and the local store's express cart holds no
        // products.
        assertEquals(0, root.cartStore().state.value.express.cartProducts.size)
        controller.pause().stop().destroy()
    }
}
