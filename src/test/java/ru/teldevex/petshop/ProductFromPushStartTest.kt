package ru.teldevex.petshop

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import ru.teldevex.petshop.network.models.request.AddAddressBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.productdetail.state.ProductScreenState
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.midabex.app.feature_product.screen.ProductViewModel
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend
import databinding.FragmentTabControllerBinding
import tabcontainer.TabControllerFragment

/**
 * A tapped product push opens the product card from the start; it shows the product's name and price, and puts it into
 * the cart, whose count it then shows and raises; its article is copied on a tap, another package shows its price, share sends that package's link,
 * and the joint-buying slider's cart button adds its product and its tap opens it; the express button and the favorite icon show their new state.
 */
@RunWith(RobolectricTestRunner::class)
class ProductFromPushStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aProductPushOpensTheProductCardWhoseCartButtonAddsIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val root = Scopes.appComponent(app)
        val controller = Screen.start(backend, Screen.productPush())
        val activity = controller.get()
        // a signed-in user with an express address (a saved one in Moscow, as the location sheet makes it)
        Screen.signUp(root, backend, "+7 (999) 111-22-66")
        runBlocking {
            root.tokenManager().withToken { token ->
                val uuid = root.addressApi().queryAddressUuid(token, "Москва, Тверская 5", "ru").uuid
                assertTrue(root.postExpressAddressUseCase()(root.addressApi().addProfileAddress(token, AddAddressBody(uuid, null, null, null, null)).id))
            }
        }
        fun card() = fragments(activity).filterIsInstance<ProductFragment>().firstOrNull()?.view
        idle(15000) { card()?.let { "690 ₽" in texts(it) } == true }

        val shown = texts(card()!!)
        assertTrue(shown.toString(), "Сухой корм для взрослых кошек Indoor" in shown && "690 ₽" in shown)

        // The cart button puts one of the product into the cart: the cart store has it, the Cart tab's badge counts it.
        tap(card()!!, "В корзину")
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        val badge = FragmentTabControllerBinding.bind(host.requireView()).cartCounterText
        idle(15000) { badge.text.toString() == "1" }
        assertEquals(listOf(1011), root.cartStore().getState().base.cartProducts.map { it.productId })
        assertEquals("1", badge.text.toString())
        // The card then shows the count, whose plus adds one more.
        idle(5000) { "−" in texts(card()!!) }
        assertTrue("1" in texts(card()!!))
        // (the "+" button itself: the price row's bonuses read "+20")
        Screen.nodes(card()!!).first { with(Screen) { it.label() } == "+" }.config[SemanticsActions.OnClick].action!!()
        idle(15000) { "2" in texts(card()!!) }
        assertEquals(2, root.cartStore().getState().base.cartProducts.single().product.productBaseInfo.countInCart)
        // The express button puts one into the express cart; the card then shows its own express counter.
        tap(card()!!, "Экспресс-доставка")
        idle(15000) { texts(card()!!).count { it == "−" } == 2 }
        assertEquals(2, texts(card()!!).count { it == "−" })
        assertEquals(listOf(1011), root.cartStore().getState().express.cartProducts.map { it.productId })
        // The favorite icon adds the package to the user's favorites and then shows it as added.
        tap(card()!!, "В избранное")
        idle(15000) { "В избранном" in texts(card()!!) }
        assertTrue("В избранном" in texts(card()!!) && backend.sessions.users.any { 1011 in it.favorites })

        // The article goes to the clipboard; the "2 кг" package shows its price and is what the system share sends.
        tap(card()!!, "Артикул: 100007")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // the activity's success message says so
        var copied = false
        idle(5000) { copied = copied || "Артикул скопирован" in texts(activity.window.decorView); clipboard.primaryClip != null && copied }
        assertTrue(copied)
        assertEquals("100007", clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(card()!!, "2 кг")
        idle(5000) { texts(card()!!).any { it.endsWith("790 ₽") && it.startsWith("2") } }
        tap(card()!!, "Поделиться")
        var chooser: Intent? = null
        idle(5000) { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://petshop.example/product/1012"))

        // The info page's joint-buying slider: a tap on its first product opens that product's card.
        idle(15000) { "С этим товаром покупают" in texts(card()!!) }
        val first = card()!!
        val state = (fragments(activity).filterIsInstance<ProductFragment>().first().provideViewModel() as ProductViewModel).stateFlow.value
        val suggested = (state as ProductScreenState.Content).suggestSliderState!!.items.first().product.title
        // Its cart button puts that product into the cart; the slider then shows the product's counter.
        val suggestedId = state.suggestSliderState!!.items.first().productId
        // (the first "В корзину" is the header's, for the 2 кг package)
        Screen.nodes(first).filter { with(Screen) { it.label() } == "В корзину" }[1].config[SemanticsActions.OnClick].action!!()
        idle(15000) { "−" in texts(card()!!) }
        assertTrue("−" in texts(card()!!) && root.cartStore().getState().base.cartProducts.map { it.productId } == listOf(1011, suggestedId))
        tap(first, suggested)
        fun opened() = fragments(activity).filterIsInstance<ProductFragment>().mapNotNull { it.view }.firstOrNull { it !== first }
        idle(15000) { opened()?.let { v -> texts(v).any { it.endsWith("₽") } && suggested in texts(v) } == true }
        assertTrue(suggested in texts(opened()!!))
        controller.pause().stop().destroy()
    }
}
