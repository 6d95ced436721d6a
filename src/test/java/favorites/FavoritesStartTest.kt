package favorites

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import favorites2.FavoritesState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_favorites.screen.FavoritesFragment
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.midabex.app.feature_search.screen.SearchFragment
import ru.teldevex.petshop.App
import ru.teldevex.tab_controller.view.PetshopBottomNavigation
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabType

/** A signed-in user with a favorite opens the Profile tab's "Избранное" and sees the product in the favorites list; its cart buttons, its
 * heart and the search work; its title opens its card. */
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
        val window = controller.get().window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Избранное" in Screen.texts(window) }
        // With none yet the list shows its empty state, whose button opens the catalog's home with the Каталог item checked.
        assertTrue(Screen.tap(window, "Избранное"))
        Screen.idle(10000) { "В избранном пока ничего нет" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Перейти в каталог"))
        fun barTab() = Screen.views(window).filterIsInstance<PetshopBottomNavigation>().single().selectedItemId
        Screen.idle(10000) { barTab() == TabType.CATALOG.itemId && "Категории" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), barTab() == TabType.CATALOG.itemId && "Категории" in Screen.texts(window))
        runBlocking { root.addToFavoritesUseCase()(1011, root.getLocationInteractor().getLocation().cityOrDefault.id) }
        // The Профиль tab kept its empty list: back to the profile, whose "Избранное" opens it anew.
        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(10000) { "Перейти в каталог" in Screen.texts(window) }
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Избранное"))
        // The row's tap merges its texts (title, pack, price) into one.
        fun shows(view: android.view.View, text: String) = Screen.texts(view).any { text in it }
        Screen.idle(10000) { shows(window, "Сухой корм для взрослых кошек Indoor") }
        assertTrue(Screen.texts(window).toString(), shows(window, "Сухой корм для взрослых кошек Indoor"))
        // The row's delivery note and the search box's hint.
        assertTrue(Screen.texts(window).toString(), shows(window, "Бесплатная доставка при заказе от 2 000 ₽") && "Поиск товаров" in Screen.texts(window))

        fun list() = Screen.fragments(controller.get()).filterIsInstance<FavoritesFragment>().single().requireView()
        // The cart button puts one in the cart, + makes it 2, − takes one out again.
        fun cart() = root.cartStore().getState().base.cartProducts.map { it.product.productBaseInfo.countInCart }
        assertTrue(Screen.texts(list()).toString(), Screen.tap(list(), "В корзину"))
        Screen.idle(20000) { cart() == listOf(1) && Screen.hasTag(list(), MINUS) && "1" in Screen.texts(list()) }
        // Each cart change reloads the list (its pager empties the state for a moment): a tap is made once the state holds
        // the row again and shows it, and made again if a reload took it (the view model drops a tap on a row it no longer holds).
        fun tapShown(tag: String, done: () -> Boolean) = repeat(3) {
            if (done()) return@repeat
            val model = Screen.fragments(controller.get()).filterIsInstance<FavoritesFragment>().single().viewModel
            Screen.idle(20000) { (model.currentState as? FavoritesState.FavoritesContent)?.favorites?.isNotEmpty() == true && Screen.hasTag(list(), tag) }
            if (Screen.tapTag(list(), tag)) Screen.idle(20000) { done() }
        }
        tapShown(PLUS) { cart() == listOf(2) && "2" in Screen.texts(list()) }
        assertTrue(cart().toString() + Screen.texts(list()), "2" in Screen.texts(list()))
        tapShown(MINUS) { cart() == listOf(1) && "1" in Screen.texts(list()) }
        assertEquals(listOf(1), cart())

        // The search field's query opens the search with its results; back returns to the favorites.
        Screen.nodes(list()).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Indoor"))
        Screen.idle(3000) { "Indoor" in Screen.texts(list()) }
        Screen.nodes(list()).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
        fun search() = Screen.fragments(controller.get()).filterIsInstance<SearchFragment>().firstOrNull()?.view
        Screen.idle(15000) { search()?.let { shows(it, "Сухой корм для взрослых кошек Indoor") } == true }
        assertTrue(shows(search()!!, "Сухой корм для взрослых кошек Indoor"))
        controller.get().onBackPressedDispatcher.onBackPressed()
        Screen.idle(10000) { search() == null && "Убрать из избранного" in Screen.texts(list()) }

        // The heart takes it out of the favorites on the server; the row offers to add it again.
        val cityId = root.getLocationInteractor().getLocation().cityOrDefault.id
        assertTrue(Screen.texts(list()).toString(), Screen.tap(list(), "Убрать из избранного"))
        Screen.idle(10000) { "В избранное" in Screen.texts(list()) && runBlocking { root.favoritesRepository().getFavoritesCount(cityId).count } == 0 }
        assertEquals(0, runBlocking { root.favoritesRepository().getFavoritesCount(cityId).count })

        // The favorite's title (the row stays until the list reloads) opens its card.
        Screen.tap(window, "Сухой корм для взрослых кошек Indoor")
        fun card() = Screen.fragments(controller.get()).filterIsInstance<ProductFragment>().firstOrNull()?.view
        Screen.idle(15000) { card()?.let { "Сухой корм для взрослых кошек Indoor" in Screen.texts(it) } == true }
        assertTrue("Сухой корм для взрослых кошек Indoor" in Screen.texts(card()!!))
        controller.pause().stop().destroy()
    }

    // The row's counter (app.cart.ui4 CartQuantityControls) draws + and − as icons, tagged with their cart.
    private val PLUS = "cart_quantity_increase_BASE"
    private val MINUS = "cart_quantity_decrease_BASE"
}
