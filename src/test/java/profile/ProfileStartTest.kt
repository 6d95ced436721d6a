package profile

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** A signed-in user without orders opens the Profile tab: its menu, the bonus card and the slider's banners; the category
 * banner "Собаки" (data.json: category 2) opens the products list of that category; the brand banner "Royal Canin"
 * opens its brand's products list. */
@RunWith(RobolectricTestRunner::class)
class ProfileStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfileShowsItsMenuAndABannerOpensItsProducts() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-39-39")
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Собаки" in Screen.texts(window) && Screen.texts(window).any { "2990" in it } }
        assertTrue(Screen.texts(window).toString(), listOf("Мои данные", "Собаки", "Royal Canin").all { it in Screen.texts(window) })
        // The screen's title reads "Профиль".
        val profile = Screen.fragments(controller.get()).filterIsInstance<ru.midabex.app.feature_profile.screen.ProfileFragment>().single().requireView()
        assertTrue(Screen.texts(profile).toString(), "Профиль" in Screen.texts(profile) && "Поиск" !in Screen.texts(profile))

        assertTrue(Screen.tap(window, "Собаки"))
        val (dogs, notDogs) = backend.data.subtree(2).let { c -> backend.data.products.partition { it.categoryId in c } }
        fun list() = Screen.fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view?.let(Screen::texts).orEmpty()
        Screen.idle(15000) { dogs.any { p -> list().any { p.title in it } } }
        assertTrue(list().toString(), dogs.any { p -> list().any { p.title in it } } && notDogs.none { p -> list().any { p.title in it } })

        // The brand banner "Royal Canin" (entity 1) opens the brand's products list: its products, no other brand's.
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(5000) { "Royal Canin" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Royal Canin"))
        val (brand, others) = backend.data.products.partition { it.brand.id == 1 }
        Screen.idle(15000) { brand.any { p -> list().any { p.title in it } } }
        assertTrue(list().toString(), brand.any { p -> list().any { p.title in it } } && others.none { p -> list().any { p.title in it } })
        controller.pause().stop().destroy()
    }
}
