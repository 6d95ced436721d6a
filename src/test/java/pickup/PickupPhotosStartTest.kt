/*
 * Walks the UI under Robolectric from the More tab to a store's details sheet, opens its second
 * photo in the image viewer, and returns with back. Screen helpers start the activity on the stub,
 * sign a user up and poll with Screen.idle until a condition holds. Photos are found among the
 * details' Compose semantics nodes as clickable nodes that have no label of their own and no
 * labelled children. The viewer's state must hold both of the store's image URLs from the stub,
 * with index 1.
 */
package pickup

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.imageviewer.GalvaVanState
import app.lifecycle.Scopes
import app.pickup.PickupBottomSheet
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.elvelor.screen.GalvaVanFragment
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import start.Screen.label
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** More -> stores -> a store's details: a tap on its second photo opens the image viewer at that photo; back returns to the details. */
@RunWith(RobolectricTestRunner::class)
class PickupPhotosStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aStorePhotoOpensTheViewer() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 222-21-22")
        // The city is set to the first search result for "Москва" before navigating, so the stores
        // list shows that city's stores. first() throws if the search finds nothing.
        runBlocking { root.updateProfileCityUseCase().updateProfileCity(root.searchCitiesUseCase()("Москва").first()) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        // Switches tabs by setting the bottom navigation's selected item. The !! requires MORE to
        // have a menu item id.
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        // The entry is matched by prefix because its text may continue after "Магазины". The
        // lambda rereads the window on each call.
        val entry = { Screen.texts(window).firstOrNull { it.startsWith("Магазины") } }
        Screen.idle(5000) { entry() != null }
        assertTrue(Screen.tap(window, entry()!!))
        Screen.idle(5000) { Screen.texts(window).any { "ул. Тверская, д. 12" in it } }
        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "ул. Тверская, д. 12"))

        fun details() = Screen.fragments(activity).filterIsInstance<PickupBottomSheet>().firstOrNull()?.view
        // A photo is clickable but carries no label itself or in its children, which keeps out
        // labelled buttons and rows.
        fun photos() = details()?.let(Screen::nodes).orEmpty().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.label() == null && n.children.none { it.label() != null } }
        Screen.idle(5000) { photos().size == 2 }
        // Index 1 is the second photo. Its OnClick action is invoked directly, without a touch.
        photos()[1].config[SemanticsActions.OnClick].action!!.invoke()

        fun viewer() = Screen.fragments(activity).filterIsInstance<GalvaVanFragment>().firstOrNull()
        fun detailsShown() = Screen.fragments(activity).filterIsInstance<PickupBottomSheet>().any { it.dialog?.isShowing == true }
        // The details sheet must hide while the viewer is resumed, and this is asserted again
        // below.
        Screen.idle(5000) { viewer()?.isResumed == true && !detailsShown() }
        // The viewer at that photo, the details out of its way; back closes it and shows the details again.
        assertEquals(GalvaVanState(listOf("${backend.url}static/img/shop-1-1.png", "${backend.url}static/img/shop-1-2.png"), 1),
            viewer()!!.viewModel.stateFlow.value)
        assertTrue(!detailsShown())
        // Back goes through the activity's dispatcher. The wait then needs the viewer gone and the
        // details shown again with the store's address.
        activity.onBackPressedDispatcher.onBackPressed()
        fun detailsTexts() = details()?.let(Screen::texts).orEmpty()
        Screen.idle(5000) { viewer() == null && detailsShown() && detailsTexts().any { "ул. Тверская, д. 12" in it } }
        assertTrue(detailsTexts().toString(), viewer() == null && detailsTexts().any { "ул. Тверская, д. 12" in it })
        // The activity is torn down before @After stops the backend.
        controller.pause().stop().destroy()
    }
}
