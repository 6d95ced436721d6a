package app.selectitem

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import stubs.backend.str

/**
 * The pick-one list from a brand push's products list: its sorting button opens the pick-one list with the server's sortings; the chosen
 * one is kept until "Применить", which closes the list and hands the choice back.
 */
@RunWith(RobolectricTestRunner::class)
class SelectItemStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSortingsPickOneListKeepsAChoiceUntilApplied() {
        val controller = Screen.start(backend, Screen.brandPush())
        fun list() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view
        idle(15000) { list()?.let { "По популярности" in texts(it) } == true }
        val fragment = fragments(controller.get()).filterIsInstance<ProductsFragment>().single()
        tap(fragment.requireView(), "По популярности")
        idle()
        fun sheet() = fragment.childFragmentManager.fragments.filterIsInstance<SelectItemFragment>().singleOrNull()
        val window = sheet()!!.requireDialog().window!!.decorView
        val sortings = backend.data.orderings.map { it.str("name")!! }
        assertTrue(texts(window).containsAll(sortings))

        // A sorting's tap marks it and keeps the list open; "Применить" closes it and the products list shows the choice.
        tap(window, "Сначала дороже")
        idle()
        assertTrue(sheet()?.dialog?.isShowing == true)
        tap(window, "Применить")
        idle(15000) { sheet()?.dialog?.isShowing != true && "Сначала дороже" in texts(fragment.requireView()) }
        assertEquals(listOf("Сначала дороже"), texts(fragment.requireView()).filter { it in sortings })
        controller.pause().stop().destroy()
    }
}
