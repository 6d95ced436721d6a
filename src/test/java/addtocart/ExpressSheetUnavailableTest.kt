package addtocart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cart.model.CartEvent
import app.cart.model.CartState
import app.cart.model.Scenario
import app.di5.ApplicationComponentImpl
import app.nav.args.AddToCartNavArgs
import app.ui.sections.CodeType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.request.AddAddressBody
import start.Screen
import stubs.backend.StubBackend

/**
 * The express sheet's other branch: a product that express delivery can't take is not put into the express cart; the sheet names the
 * express address, and its button puts the product into the base cart instead.
 */
@RunWith(RobolectricTestRunner::class)
class ExpressSheetUnavailableTest {

    private val backend = StubBackend().start()
    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        .also { it.apiEnvironmentRepository().setApiEnvironment(backend.url) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aProductExpressCantTakeGoesToTheBaseCartFromTheSheet() {
        runBlocking {
            val params = root.postPhoneForConfirmCodeUseCase()("79995550044")
            root.postCodeConfirmationInteractor()("79995550044", backend.log.last().substringAfterLast(": "), params.type, CodeType.PHONE)
            root.tokenManager().withToken { token ->
                val uuid = root.addressApi().queryAddressUuid(token, "Москва, Тверская 5", "ru").uuid
                assertTrue(root.postExpressAddressUseCase()(root.addressApi().addProfileAddress(token, AddAddressBody(uuid, null, null, null, null)).id))
            }
        }
        // the app as started again: its location, read from the preferences at start, holds the express address
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
            .also { it.apiEnvironmentRepository().setApiEnvironment(backend.url) }
        // the kitten food's first pack: not for express delivery
        val product = runBlocking { root.getProductDetailsInteractor()(1031, null).findCurrentVariant().toCartItem() }
        val viewModel = root.getViewState().create(AddToCartNavArgs(product))
        fun content() = viewModel.stateFlow.value as? CartState.Content
        Screen.idle(15000) { content() != null }

        assertEquals(Scenario.UnavailableExpress, content()?.scenario)
        assertEquals("Товар недоступен для экспресс-доставки", content()?.title)
        assertTrue(content()?.cause.toString(), content()?.cause?.startsWith("По адресу ") == true && "Тверская" in content()?.cause!!)
        assertEquals(null, runBlocking { root.cartRepository().getExpressCart().cartProducts.singleOrNull() })

        viewModel.handleAction(CartEvent.OnAddToCartClick)
        fun inBaseCart() = runBlocking { root.cartRepository().getCart().cartProducts.singleOrNull()?.countInCart }
        Screen.idle(15000) { inBaseCart() == 1 && content()?.isCartButtonLoading == false }
        assertEquals(1, inBaseCart())
        assertEquals(false, content()?.isCartButtonLoading)
    }
}
