package more

import androidx.test.core.app.ApplicationProvider
import app.info.InfoBottomSheet
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import myorders.MyOrdersFragment
import ru.midabex.app.feature_favorites.screen.FavoritesFragment
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** The More tab opens the More screen (search bar, location bar, menu, information); an information chip opens its sheet;
 * The menu's orders and favorites rows ("Мои заказы" / "Избранное") open My orders / Favorites, titled "Ещё"; the stores row reads "Магазины". */
@RunWith(RobolectricTestRunner::class)
class MoreTabStartTest {

    private val backend = StubBackend().start()

    init {
        Screen.prepare()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMoreTabShowsTheMoreScreenAndAnInformationChipOpensItsSheet() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        // The screen is the signed-in user's (without a session it shows the error placeholder).
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 222-33-44")

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        Screen.idle(5000) { "Информация" in Screen.texts(window) }
        val shown = Screen.texts(window)
        // The top bar's search field, the location bar (the session's city), the menu and the information chips.
        assertTrue(shown.toString(), listOf("Поиск товаров", "Мои заказы", "Избранное", "Магазины", "Информация", "Оплата", "Политика конфиденциальности").all { it in shown })
        val location = root.getLocationInteractor().getLocation()
        assertTrue(shown.toString(), (location.expressAddress?.shortAddress ?: location.cityOrDefault.shortName) in shown)

        // The delivery chip loads its content page and opens the information sheet with it.
        assertTrue(Screen.tap(window, "Доставка"))
        Screen.idle(5000) { Screen.fragments(activity).any { it is InfoBottomSheet } }
        assertTrue(Screen.fragments(activity).toString(), Screen.fragments(activity).any { it is InfoBottomSheet })
        Screen.fragments(activity).filterIsInstance<InfoBottomSheet>().single().dismiss()

        fun opened(type: Class<*>) = Screen.fragments(activity).firstOrNull { type.isInstance(it) }?.view?.let(Screen::texts).orEmpty()
        Screen.idle()
        assertTrue(Screen.tap(window, "Мои заказы"))
        Screen.idle(5000) { "Ещё" in opened(MyOrdersFragment::class.java) }
        assertTrue(opened(MyOrdersFragment::class.java).toString(), "Ещё" in opened(MyOrdersFragment::class.java))
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.idle(5000) { "Избранное" in Screen.texts(window) }
        assertTrue(Screen.tap(window, "Избранное"))
        Screen.idle(5000) { Screen.fragments(activity).any { it is FavoritesFragment } }
        assertTrue(Screen.fragments(activity).toString(), Screen.fragments(activity).any { it is FavoritesFragment })
        controller.pause().stop().destroy()
    }
}
