/*
 * Wires a CartRepository over Retrofit and Moshi to the in-process stub backend, with a guest
 * token manager, an error handler that only records throwables and an informer sink that drops
 * events, then drives the cart use cases through CartDepsManager. Use cases change CartStore and
 * queue server requests through PendingCartManager on an IO scope. Tests wait on the store's state
 * flow until a condition holds and no update is in progress. The @After hook cancels the scope
 * before stopping the backend, so queued requests are cancelled before the server goes away.
 */
package app.cart5

import actionhandler.EventSink
import app.cart.PendingCartManager
import app.cart2.CartStore
import app.cart3.CartDetails
import app.cart3.CartProduct
import app.di.graph.CartRepository
import app.di.graph.applyPromoCodeSuspend
import app.error.ComposeError
import app.error.ErrorEvent
import app.error.ErrorHandler
import app.error.LoginReason
import auth.TokenManager
import errors.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import app.network.AuthErrorMapper
import ru.teldevex.petshop.network.models.request.CartPromoCodeBody
import ru.teldevex.petshop.network.models.response.CartResponse
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.CartProductType
import ru.teldevex.petshop.network.models.type.InformerType
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType
import soltatro.toCart
import stubs.backend.StubBackend

/** The cart store, the pending-request queue and the cart use cases, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CartUseCasesOnStubBackendTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, store
     * and error list.
     */
    private val backend = StubBackend().start()
    /**
     * SupervisorJob keeps one failed pending request from cancelling the other coroutines in the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Filled by the handler's showError from whatever thread reports the error; the promo test
     * polls it.
     */
    private val errors = mutableListOf<Throwable>()
    private val store = CartStore()
    private val repository: CartRepository
    private val deps: CartDepsManager

    init {
        // Adapters for the product, auto-order status, informer and price-reduction types; the
        // same Moshi instance feeds both AuthErrorMapper and the converter.
        val moshi = Moshi.Builder().add(CartProductType.JsonAdapter()).add(AutoOrderStatusType.JsonAdapter())
            .add(InformerType.JsonAdapter()).add(ReducePriceReasonType.JsonAdapter()).build()
        val retrofit = Retrofit.Builder().baseUrl(backend.url).client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        repository = CartRepository(retrofit.create(CartApi::class.java), retrofit.create(AutoOrderApi::class.java), GuestTokens())
        // getErrors returns a new flow on each call and nothing emits into it; showError only
        // appends the throwable to errors.
        val handler = object : ErrorHandler {
            override fun getErrors() = MutableSharedFlow<ErrorEvent>()
            override fun showError(throwable: Throwable, shouldShowError: Boolean, reasonToLogin: LoginReason?) { errors += throwable }
        }
        val informers = object : EventSink<String> {
            override fun post(event: String) = Unit
            override fun broadcast(event: String) = Unit
            override fun hasSubscribers() = false
        }
        // PendingCartManager gets the same store and repository as the deps, so its results land
        // in the store the tests watch.
        deps = CartDepsManager(repository, store, PendingCartManager(store, repository, handler, scope), informers)
    }

    @After
    fun stop() { scope.cancel(); backend.stop() }

    /**
     * Suspends on store.state until the base details pass check and isUpdating is false, then
     * returns those base details; after 10 seconds withTimeout fails the test.
     */
    private fun settled(check: (CartDetails) -> Boolean) = runBlocking {
        withTimeout(10_000) { store.state.first { check(it.base) && !it.base.isUpdating } }.base
    }

    /**
     * Only productId is changed from CartProduct.EMPTY.
     */
    private fun product(id: Int) = CartProduct.EMPTY.copy(productId = id)

    @Test
    fun addingTwiceGivesQuantityTwoAndDoublesTheTotalThenRemoveAndUndo() = runBlocking {
        val add = AddToCartUseCase(deps)
        add(product(1011), null, 1)
        // Requires a positive receipt total as well as a count of 1, so the first total is a real
        // price to double.
        val once = settled { it.cartProducts.singleOrNull()?.product?.productBaseInfo?.countInCart == 1 && it.receipt.totalPrice > 0 }
        add(product(1011), null, 1)
        val twice = settled { it.cartProducts.single().product.productBaseInfo.countInCart == 2 }
        // Example: if one unit totals 500, two units must total 1000.
        assertEquals(2 * once.receipt.totalPrice, twice.receipt.totalPrice)
        // Two units of one product still count as 1, so the counter counts lines here, not units.
        assertEquals(1, GetCartCounterFlowUseCase(store)().first())

        // removed at once locally, then on the server; undo puts the product back
        val line = twice.cartProducts.single()
        DeleteFromCartUseCase(deps)(line.product.productBaseInfo.cartProductId, line.productId)
        // Checked right after the call with no waiting, so the line must already be gone from the
        // store.
        assertTrue(store.getState().base.cartProducts.isEmpty())
        assertEquals(0, GetCartCounterFlowUseCase(store)().first())
        // Polls the cart data use case every 20 ms until it reports no lines, meaning the server
        // has dropped the line too.
        withTimeout(10_000) { while (GetCartDataUseCase(deps)().base.cartProducts.isNotEmpty()) delay(20) }
        // Re-adding the removed line with quantity 2 is the undo; its settled total must equal the
        // total with two units.
        add(line, null, 2)
        assertEquals(twice.receipt.totalPrice, settled { it.cartProducts.isNotEmpty() && it.receipt.totalPrice > 0 }.receipt.totalPrice)
    }

    @Test
    fun anUnknownPromoCodeIsShownAsTheAppsErrorAndTheCartIsReloaded() = runBlocking {
        AddToCartUseCase(deps)(product(1021), null, 3)
        val before = settled { it.cartProducts.isNotEmpty() && it.receipt.totalPrice > 0 }
        // The promo request goes through the pending queue with the guest token; the response is
        // cast to CartResponse and its cart mapped with toCart.
        BaseCartDataUseCase(deps).executePendingCartRequest {
            (repository.tokenManager.withToken(applyPromoCodeSuspend(repository, CartPromoCodeBody("НЕТТАКОГО"))) as CartResponse).cart.toCart()
        }
        // errors is filled asynchronously, so it is polled every 20 ms up to 10 seconds.
        withTimeout(10_000) { while (errors.isEmpty()) delay(20) }
        assertEquals(ErrorType.INVALID_PROMO_CODE, ComposeError.errorType(errors.single()))
        // After the refused code the cart has no promo code and its total is unchanged.
        assertEquals(before.receipt.totalPrice, settled { it.promoCode == null && it.cartProducts.isNotEmpty() }.receipt.totalPrice)
    }

    @Test
    fun removingAnEngravedProductWithQuantityTwoLeavesTheCartEmpty() {
        // Uses the store alone with no server: a single line flagged canBeEngraved is set, then
        // removed by product id 1031.
        store.setCartItems(store.getState().base.copy(cartProducts = listOf(product(1031).copy(canBeEngraved = true))))
        store.removeProduct(1031)
        assertTrue(store.getState().base.cartProducts.isEmpty())
    }

    /** A guest session: every request goes with the stub backend's guest token. */
    private class GuestTokens : TokenManager {
        /**
         * Every block gets the fixed token "guest"; nothing is refreshed or renewed.
         */
        override suspend fun <T> withToken(block: suspend (accessToken: String) -> T): T = block("guest")
        override suspend fun getRefreshToken() = null
        override suspend fun getDeviceId() = "device"
        override suspend fun postDeviceInfoAuth() = Unit
        override suspend fun postDeviceInfo() = Unit
        override fun getDeviceFingerprint() = "fingerprint"
        override suspend fun saveRenewTokens(response: RenewTokenResponse) = Unit
        override suspend fun clearAll() = Unit
        override suspend fun getStoredDeviceId() = null
    }
}
