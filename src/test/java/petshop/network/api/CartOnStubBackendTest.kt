/*
 * Drives the app's Retrofit auth and cart APIs over HTTP against a stub backend, with no UI
 * involved. retrofit() assembles the app's preference and API-environment chain, sets the
 * environment to the stub and builds a client whose Moshi carries the enum adapters. One test
 * signs up with the code the stub logs, after a wrong code is refused, then adds one product
 * twice. The other works as a guest and checks an unknown promo code and an oversized bonus
 * write-off.
 */
package petshop.network.api

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceApiImpl
import app.network.AuthErrorMapper
import app.storage.ApiEnvironmentProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import environment.ApiEnvironmentRepository
import errors.ErrorType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.CartPromoCodeBody
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.request.WriteOffBonusesBody
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.CartProductType
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.petshop.network.models.type.InformerType
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend

/** Sign-up and the cart through the app's API clients, pointed at the stub backend by the app's API-environment setting. */
@RunWith(RobolectricTestRunner::class)
class CartOnStubBackendTest {

    private val backend = StubBackend().start()
    /**
     * Shared by the converter and AuthErrorMapper, so normal replies and error bodies decode with
     * the same adapters.
     */
    private val moshi = Moshi.Builder().add(CartProductType.JsonAdapter()).add(AutoOrderStatusType.JsonAdapter())
        .add(InformerType.JsonAdapter()).add(ReducePriceReasonType.JsonAdapter()).add(CodeConfirmationType.JsonAdapter()).build()

    @After
    fun stop() = backend.stop()

    /**
     * Needed for the cast of the provider's result to b_2<String, String, String>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun retrofit(): Retrofit {
        val module = AutoOrderHintModule()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = ApplicationPrefsProvider(module, Provider { context }).get() as SharedPreferences
        val environment = ApiEnvironmentRepository(ApiEnvironmentProvider(module, Provider { prefs }).get() as b_2<String, String, String>)
        // Set before baseUrl is read below, so the clients are built against the stub.
        environment.setApiEnvironment(backend.url)
        // The tests below rely on AuthErrorMapper turning the stub's error replies into a
        // ServerException that carries an ErrorType.
        return Retrofit.Builder().baseUrl(environment.baseUrl("https://api-mobile.storefront.example/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    @Test
    fun signUpWithTheLoggedCodeThenTheSameProductTwiceMakesQuantityTwoAndDoublesTheTotal() = runBlocking {
        val retrofit = retrofit()
        val auth = retrofit.create(AuthApi::class.java)
        val cart = retrofit.create(CartApi::class.java)
        // The device id from registration is passed with each auth call.
        val device = DeviceApiImpl(auth).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId
        assertFalse(auth.sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 123-45-67")).userExists)
        // The stub logs the code last; the text after the final ": " is the code.
        val code = backend.log.last().substringAfterLast(": ")
        // A different four-digit code, one more than the real one and wrapping past 9999: 0042
        // gives 0043, and 9999 gives 0000.
        val wrong = "%04d".format((code.toInt() + 1) % 10000)
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking; the
        // phone is sent here as digits only.
        val refused = assertThrows(ServerException::class.java) { runBlocking { auth.signupWithCode(device, PhoneWithCodeBody("79991234567", wrong)) } }
        assertEquals(ErrorType.INCORRECT_SMS_CODE, refused.exceptionType)
        val token = auth.signupWithCode(device, PhoneWithCodeBody("79991234567", code)).accessToken.value

        val first = cart.addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))
        val second = cart.addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))

        // Adding a product already in the cart must not create a new line: one line with count 2
        // and, read again through getCart, double the one-item total.
        assertEquals(first.id, second.id)
        assertEquals(2, second.cart.cartProducts.single().countInCart)
        assertEquals(2 * first.cart.receipt.totalPrice, cart.getCart(token).receipt.totalPrice)
    }

    @Test
    fun anUnknownPromoCodeIsRefusedAndTheBonusWriteOffIsCappedByTheBalance() = runBlocking {
        val cart = retrofit().create(CartApi::class.java)
        // Uses the "guest" token without signing up; this cart, taken before any bonuses are
        // applied, supplies the balance and the total compared below.
        val before = cart.addCartProduct("guest", "", AddToCartBody(productId = 1021, count = 3)).cart

        val refused = assertThrows(ServerException::class.java) { runBlocking { cart.applyPromoCode("guest", CartPromoCodeBody("НЕТТАКОГО")) } }
        assertEquals(ErrorType.INVALID_PROMO_CODE, refused.exceptionType)
        assertEquals("Промокод «НЕТТАКОГО» не найден", refused.message)

        // 100 000 bonuses is meant to exceed the balance, so the write-off is capped; a balance of
        // 300 gives usedBonuses 300 and a total 300 lower.
        val after = cart.writeOffBonuses("guest", WriteOffBonusesBody(bonuses = 100_000)).cart
        assertEquals(before.availableBonuses, after.receipt.usedBonuses)
        assertEquals(before.receipt.totalPrice - before.availableBonuses, after.receipt.totalPrice)
    }
}
