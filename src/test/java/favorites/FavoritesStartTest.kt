package favorites

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** #32: a signed-in user with a favorite opens the Profile tab's "Избранное" and sees the product in the favorites list; its title opens its card. */
@RunWith(RobolectricTestRunner::class)
class FavoritesStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfilesFavoritesItemOpensTheListWithTheFavoriteProduct() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        // Signed in with the code the server logged; the product's 400 g pack made a favorite through the app's use case.
        Screen.signUp(root, backend, "+7 (999) 111-22-66")
        runBlocking { root.addToFavoritesUseCase()(1011, root.getLocationInteractor().getLocation().city.id) }
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Избранное" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Избранное"))
        Screen.idle(10000) { "Сухой корм для взрослых кошек Indoor" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Сухой корм для взрослых кошек Indoor" in Screen.texts(window))

        // The favorite's title opens its card.
        Screen.tap(window, "Сухой корм для взрослых кошек Indoor")
        fun card() = Screen.fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        Screen.idle(15000) { card()?.let { "Сухой корм для взрослых кошек Indoor" in Screen.texts(it) } == true }
        assertTrue("Сухой корм для взрослых кошек Indoor" in Screen.texts(card()!!))
        controller.pause().stop().destroy()
    }
}
