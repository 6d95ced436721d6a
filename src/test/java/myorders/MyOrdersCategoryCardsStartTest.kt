/*
 * Checks My orders' empty state for a new user. After sign-up the test opens Profile and then Мои
 * заказы, and waits for CardView2 cards. It compares their titles, their grouping into table rows
 * and the first card's colour with the stub's top-level categories. It then clicks the second card
 * and waits for a visible CatalogByCategoryFragment that lists all that category's subcategories.
 */
package myorders

import android.graphics.Color
import android.widget.TableRow
import androidx.test.core.app.ApplicationProvider
import app.cards.CardView2
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** A user without orders: My orders' empty state shows the shop's top categories as cards, three to a row, in their colours; a card opens its category in the catalog tab. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersCategoryCardsStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theEmptyStateShowsTheCategoriesCards() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        // Signs up before Profile is opened, so the orders screen loads for a user who has a
        // session.
        Screen.signUp(root, backend, "+7 (999) 111-26-30")
        val window = controller.get().window.decorView

        Screen.tap(window, "Профиль")
        Screen.idle(10000) { "Мои заказы" in Screen.texts(window) }
        Screen.tap(window, "Мои заказы")
        fun orders() = Screen.fragments(controller.get()).filterIsInstance<MyOrdersFragment>().firstOrNull()?.view
        // Looks the views up again on each call; orEmpty gives an empty list while the fragment
        // has no view yet.
        fun cards() = orders()?.let { Screen.views(it) }.orEmpty().filterIsInstance<CardView2>()
        Screen.idle(15000) { cards().isNotEmpty() }
        // Top-level categories are those with no parent, kept in the stub's order, which the card
        // titles must follow.
        val top = backend.data.categories.filter { it.parentId == null }
        assertEquals(top.map { it.name }, cards().map { it.binding.titleView.text.toString() })
        // For example, 7 categories chunk into sizes [3, 3, 1], so the distinct TableRows holding
        // the cards must have 3, 3 and 1 children.
        assertEquals(top.chunked(3).map { it.size }, cards().map { it.parent as TableRow }.distinct().map { it.childCount })
        // The first card's background must equal the first category's colour string parsed by
        // Color.parseColor.
        assertEquals(Color.parseColor(top.first().color), cards().first().cardBackgroundColor.defaultColor)

        // A card: the catalog tab shows the category's screen with its subcategories.
        val card = cards()[1]
        // The children of the second top-level category, which is the one the clicked card stands
        // for.
        val subcategories = backend.data.categories.filter { it.parentId == top[1].id }.map { it.name }
        // Only a visible instance counts, so a hidden fragment of that type is skipped.
        fun opened() = Screen.fragments(controller.get()).filterIsInstance<CatalogByCategoryFragment>().firstOrNull { it.isVisible }
        card.performClick()
        Screen.idle(15000) { opened()?.view?.let { v -> subcategories.all { it in Screen.texts(v) } } == true }
        // Requiring a non-empty list keeps the check from passing on a category with no children.
        assertTrue(subcategories.isNotEmpty() && subcategories.all { it in Screen.texts(opened()!!.view!!) })
        controller.pause().stop().destroy()
    }
}
