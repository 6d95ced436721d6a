package cart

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

/** The cart view model: a favourite changed elsewhere (the favourite bus) marks the open cart's line (ObserveFavEventContinuation). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CartFavoriteEventStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aFavouriteChangedElsewhereShowsOnTheCartsLine() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-03")
        runBlocking { root.cartRepository().addToCart(null, 1011, 1) }
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { "В избранное" in Screen.texts(window) }
        // the favourite as the product card and the lists set it (their one interactor), while the cart stays open
        runBlocking { root.setFavoritesStateInteractor()(1011, true) }
        Screen.idle(15000) { "В избранном" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "В избранном" in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
