package cart

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** The cart pulled down loads the stub's cart again: a product the user put in elsewhere meanwhile shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CartRefreshStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun pullingTheCartDownShowsTheStubsNewLine() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val window = controller.get().window.decorView
        // The catalog home's first load (and its start's city sync, a guest's: none) is over before the sign-up, as on a phone.
        Screen.idle(15000) { "Кошки" in Screen.texts(window) }
        Screen.signUp(root, backend, "+7 (999) 111-23-77")
        runBlocking { root.cartRepository().addToCart(null, 1011, 1) }
        fun shown(text: String) = Screen.texts(window).any { text in it }
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { shown("Сухой корм для взрослых кошек Indoor") }
        // put in the stub's cart past the screen (as from another device): not shown until the pull
        runBlocking { root.cartRepository().addToCart(null, 1081, 1) }
        Screen.idle(1000)
        assertTrue(!shown("Влажный корм для котят с индейкой"))
        val list = Screen.views(window).filterIsInstance<ComposeView>().last { view -> Screen.texts(view).any { "Indoor" in it } }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, i: Int) = MotionEvent.obtain(start, start + i * 16L, action, list.width / 2f, 100f + i * 40f, 0).also {
            list.dispatchTouchEvent(it)
            Screen.idle(20)
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 20)
        Screen.idle(15000) { shown("Влажный корм для котят с индейкой") }
        assertTrue(Screen.texts(window).toString(), shown("Влажный корм для котят с индейкой"))
        controller.pause().stop().destroy()
    }
}
