/*
 * Checks end to end that turning on the cart's auto-order switch changes the stub's cart and shows
 * the auto-order discount. The user signs up and puts two of one product into the cart through the
 * repository, the cart tab is tapped, and the switch is clicked through its semantics action. The
 * expected discount text is built from the cart the repository returns, then looked for both as
 * the receipt line and inside the auto-order row's wording.
 */
package cart

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import start.Screen
import stubs.backend.StubBackend

/**
 * The cart's auto-order row shows its switch; turning it on switches the stub's cart to auto-order, whose discount
 * the receipt then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CartAutoOrderStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSwitchTurnsAutoOrderOn() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-23-46")
        // Two of product 1011, added before the cart tab opens.
        runBlocking { root.cartRepository().addToCart(null, 1011, 2) }
        val window = controller.get().window.decorView
        fun switch() = Screen.nodes(window).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }

        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) { "Подключить автозаказ" in Screen.texts(window) && switch() != null }
        assertTrue(Screen.texts(window).toString(), "Подключить автозаказ" in Screen.texts(window))

        // The switch is found by its Switch role and clicked through its action, since it has no
        // label to tap.
        switch()!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun cart() = runBlocking { root.cartRepository().getCart() }
        // Groups the digits in threes from the right. For 1234: reversed "4321", chunks "432" and
        // "1", joined "432 1", reversed back "1 234", giving "-1 234 ₽".
        fun discount() = "-" + cart().receipt.autoOrderDiscount.toString().reversed().chunked(3).joinToString(" ").reversed() + " ₽"
        // Waits for both the server's status and the screen, so the receipt is checked only after
        // it has reloaded.
        Screen.idle(15000) { cart().autoOrderStatus == AutoOrderStatusType.ON && discount() in Screen.texts(window) }
        assertEquals(AutoOrderStatusType.ON, cart().autoOrderStatus)
        assertTrue(Screen.texts(window).toString(), discount() in Screen.texts(window))
        // the auto-order row says the discount as one, not as a number of auto-orders
        assertTrue(Screen.texts(window).toString(), Screen.texts(window).any { "скидка ${discount().drop(1)}" in it })
        controller.pause().stop().destroy()
    }
}
