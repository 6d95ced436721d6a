/*
 * Drives the cart view model that the application root builds, against a stub backend with a
 * signed-up user. It first records the total for one unit of product 1011 through the repository.
 * It then sends CartAction values and polls stateFlow and the repositories until each change
 * shows. The steps run in order: load, favourite, change quantity, remove and undo, then remove
 * and clear.
 */
package app.cart.action

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cart10.CartAction
import app.cart10.CartViewState
import app.cart3.DeliveryType
import app.cart6.CartListItem
import app.di5.ApplicationComponentImpl
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import stubs.backend.StubBackend

/** The cart view model as the root builds it, on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {

    private val backend = StubBackend().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val root = ApplicationComponentImpl(app)

    @After
    fun stop() = backend.stop()

    /**
     * Has no rows unless the state is Content.
     */
    private fun CartViewModel.rows() = (stateFlow.value as? CartViewState.Content)?.cartData.orEmpty()
    private fun CartViewModel.line() = rows().filterIsInstance<CartListItem.Product>().singleOrNull()
    /**
     * Returns null while the receipt is loading, so a stale total is never compared.
     */
    private fun CartViewModel.total() = rows().filterIsInstance<CartListItem.ReceiptItem>().singleOrNull()?.takeIf { !it.isLoading }?.receipt?.totalPrice

    /**
     * Polls up to 200 times, idling the main looper and sleeping 50 ms each time, about 10 seconds
     * in all, then fails if the check is still false.
     */
    private fun awaitState(check: () -> Boolean) {
        repeat(200) { if (!check()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        assertEquals(true, check())
    }

    @Test
    fun loadsTheCartFavoritesALineChangesAQuantityToANewTotalUndoRestoresARemovedLineAndClearingEmptiesIt() {
        // AppMetrica is activated with data sending disabled before the view model is built.
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        // The total for one unit of product 1011, used below as the unit for expected totals.
        val once = runBlocking {
            val device = root.tokenManager().getDeviceId()
            root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 555-44-22"))
            root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79995554422", backend.log.last().substringAfterLast(": "))))
            root.cartRepository().addToCart(null, 1011, 1)
            root.cartRepository().getCart().receipt.totalPrice
        }
        val viewModel = root.cartViewModel()

        viewModel.dispatchAction(CartAction.OnStartScreen)
        awaitState { viewModel.line()?.cartProduct?.productId == 1011 && viewModel.total() == once }
        // the line's heart (not a favourite yet) makes it one
        viewModel.dispatchAction(CartAction.OnFavoriteIconClick(1011, false))
        awaitState { runBlocking { root.favoritesRepository().getFavoritesCount(1).count } == 1 }

        viewModel.dispatchAction(CartAction.EditProductCount(1011, 3, DeliveryType.BASE))
        // At quantity 3, the total is three times the one-unit total.
        awaitState { viewModel.total() == 3 * once }

        // removed: still shown, marked deleted, until undone
        viewModel.dispatchAction(CartAction.RemoveProductFromCart(1011, DeliveryType.BASE))
        // The server cart is already empty, but the line stays on screen marked deleted.
        awaitState { viewModel.line()?.isDeleted == true && runBlocking { root.cartRepository().getCart().cartProducts.isEmpty() } }
        viewModel.dispatchAction(CartAction.RollbackProductToCart(1011, DeliveryType.BASE, null))
        // Undo restores both the line and the quantity 3 it had before removal.
        awaitState { viewModel.line()?.isDeleted == false && viewModel.total() == 3 * once }
        assertEquals(3, viewModel.line()?.cartProduct?.product?.productBaseInfo?.countInCart)

        // clearing the removed lines leaves an empty cart
        viewModel.dispatchAction(CartAction.RemoveProductFromCart(1011, DeliveryType.BASE))
        awaitState { viewModel.line()?.isDeleted == true }
        viewModel.dispatchAction(CartAction.ClearAllDeletedProducts)
        // With the only line removed and cleared, the state becomes EmptyContent.
        awaitState { viewModel.stateFlow.value is CartViewState.EmptyContent }
    }
}
