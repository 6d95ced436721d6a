package orderform2

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * The form's own hints: the delivery row's informers icon (the stub's cart is below free delivery) shows
 * the cart's delivery informer over the form (TooltipHost in the activity's decor view); a tap outside closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class OrderFormHintStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theDeliveryRowsInformerShowsItsHint() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-61-16")
        val form = OrderFormScreen.open(controller, root).requireView()
        val window = controller.get().window.decorView
        val icon = Screen.views(form).single { it.id == app.R.id.informersView }
        assertTrue(icon.isShown)
        assertTrue("Бесплатная доставка" !in Screen.texts(window))
        assertTrue(icon.performClick())
        Screen.idle(2000) { "Бесплатная доставка" in Screen.texts(window) }
        val texts = Screen.texts(window)
        assertTrue(texts.toString(), "Бесплатная доставка" in texts && texts.any { it.startsWith("Добавьте товаров на ") })
        // the same icon again closes it (TooltipHost's toggle)
        assertTrue(icon.performClick())
        Screen.idle(2000) { "Бесплатная доставка" !in Screen.texts(window) }
        assertTrue("Бесплатная доставка" !in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
