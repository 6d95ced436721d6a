/*
 * Runs phone sign-up, sign-in and password recovery against a live stub backend over real Retrofit
 * and OkHttp. Each test registers a device for its Session double, wraps LoginRepositoryImpl
 * around it and the AuthApi, and drives it with the confirmation use case. Confirmation codes are
 * read from the stub's log, so each loggedCode call must come right after the request that sent a
 * code. Server refusals reach the tests as ServerException.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceApiImpl
import app.login7.PostCodeConfirmationByDestinationUseCase
import app.network.AuthErrorMapper
import app.password.update.ChangePasswordUseCase
import app.storage.ApiEnvironmentProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import app.ui.sections.ConfirmationType
import app.ui.sections.PasswordChangeType
import app.ui.sections.RecoveryChannel
import auth.TokenManager
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import environment.ApiEnvironmentRepository
import errors.ErrorType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.AuthApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.TokenResponse
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend

/** Phone sign-up/sign-in and password recovery through LoginRepositoryImpl and the auth use cases, on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class LoginOnStubBackendTest {

    /**
     * A fresh stub starts for each test instance and is stopped after each test.
     */
    private val backend = StubBackend().start()
    /**
     * The same Moshi instance serves both the converter and the error mapper, so both can handle
     * CodeConfirmationType.
     */
    private val moshi = Moshi.Builder().add(CodeConfirmationType.JsonAdapter()).build()

    /** Session double: the device id the backend gave, and the tokens the use cases save. */
    private class Session(val device: String) : TokenManager {
        // Tokens are stored in save order; the last one is the current one.
        val saved = mutableListOf<RenewTokenResponse>()
        override suspend fun getDeviceId() = device
        override fun getDeviceFingerprint() = "fingerprint"
        override suspend fun saveRenewTokens(response: RenewTokenResponse) { saved += response }
        // Uses the most recent access token. If nothing has been saved yet, last() throws
        // NoSuchElementException.
        override suspend fun <T> withToken(block: suspend (accessToken: String) -> T) = block(saved.last().accessToken.value)
        override suspend fun postDeviceInfoAuth() = Unit
        override suspend fun postDeviceInfo() = Unit
        override suspend fun getRefreshToken(): TokenResponse? = saved.lastOrNull()?.refreshToken
        // Clearing the session drops every saved token, so getRefreshToken returns null
        // afterwards.
        override suspend fun clearAll() = saved.clear()
        override suspend fun getStoredDeviceId() = device
    }

    @After
    fun stop() = backend.stop()

    /**
     * The app's providers return loosely typed objects, so the results are cast to the types the
     * test needs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun api(): AuthApi {
        val module = AutoOrderHintModule()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Preferences come from the app's own provider, using the Robolectric application context.
        val prefs = ApplicationPrefsProvider(module, Provider { context }).get() as SharedPreferences
        val environment = ApiEnvironmentRepository(ApiEnvironmentProvider(module, Provider { prefs }).get() as b_2<String, String, String>)
        // Points the environment at the stub, so requests are expected to reach it rather than the
        // fallback address passed below.
        environment.setApiEnvironment(backend.url)
        return Retrofit.Builder().baseUrl(environment.baseUrl("https://api-mobile.storefront.example/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(AuthApi::class.java)
    }

    /**
     * Takes the text after the last ": " in the stub's newest log line, which is where it writes
     * the code just sent.
     */
    private fun loggedCode() = backend.log.last().substringAfterLast(": ")
    /**
     * Adds one and pads to four digits, with wraparound: "0042" becomes "0043" and "9999" becomes
     * "0000". The result always differs from a four-digit code.
     */
    private fun wrong(code: String) = "%04d".format((code.toInt() + 1) % 10000)

    @Test
    fun aNewPhoneRegistersWithTheLoggedCodeOnlyAndAKnownPhoneThenSignsIn() = runBlocking {
        val api = api()
        // The device id that the stub assigns on registration becomes the session's device.
        val session = Session(DeviceApiImpl(api).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId)
        val repository = LoginRepositoryImpl(session, api)
        val sendCode = PostCodeConfirmationByDestinationUseCase(repository)

        // An unknown number, here in formatted form, comes back as REGISTRATION even though AUTH
        // was requested.
        val first = sendCode("+7 (999) 555-11-22", ConfirmationType.AUTH, RecoveryChannel.PHONE)
        assertEquals(ConfirmationType.REGISTRATION, first.type)
        val code = loggedCode()
        val refused = assertThrows(ServerException::class.java) {
            // assertThrows takes a non-suspending block, so the suspend call is wrapped in its own
            // runBlocking.
            runBlocking { repository.postPhoneForRegistration(PhoneWithCodeBody("79995551122", wrong(code))) }
        }
        assertEquals(ErrorType.INCORRECT_SMS_CODE, refused.exceptionType)
        val registered = repository.postPhoneForRegistration(PhoneWithCodeBody("79995551122", code))

        // Once registered, the same number is answered with AUTH.
        assertEquals(ConfirmationType.AUTH, sendCode("79995551122", ConfirmationType.AUTH, RecoveryChannel.PHONE).type)
        // A new code was sent just above, so the log's newest line holds the sign-in code.
        val signedIn = repository.postPhoneForLogin(PhoneWithCodeBody("79995551122", loggedCode()))
        assertNotEquals(registered.accessToken.value, signedIn.accessToken.value)
    }

    @Test
    fun recoveryByPhoneChecksTheCodeThenTheNewPasswordSignsInAndItsTokensAreSaved() = runBlocking {
        val api = api()
        val session = Session(DeviceApiImpl(api).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId)
        val repository = LoginRepositoryImpl(session, api)
        val sendCode = PostCodeConfirmationByDestinationUseCase(repository)
        // Registers the number first, because recovery needs an existing account.
        sendCode("79995553344", ConfirmationType.AUTH, RecoveryChannel.PHONE)
        repository.postPhoneForRegistration(PhoneWithCodeBody("79995553344", loggedCode()))

        val params = sendCode("79995553344", ConfirmationType.PASSWORD_RESET, RecoveryChannel.PHONE)
        // A reset request is answered with PASSWORD_UPDATE.
        assertEquals(ConfirmationType.PASSWORD_UPDATE, params.type)
        val code = loggedCode()
        assertThrows(ServerException::class.java) { runBlocking { repository.checkPassUpdatePhoneCode("79995553344", wrong(code)) } }
        repository.checkPassUpdatePhoneCode("79995553344", code)
        val changed = ChangePasswordUseCase(repository, session)("79995553344", code, "secret42", "secret42", PasswordChangeType.PHONE)
        // The password change saves exactly one token response, the same one it returns.
        assertEquals(listOf(changed), session.saved)

        assertThrows(ServerException::class.java) { runBlocking { repository.loginByLoginAndPassword("79995553344", "secret43") } }
        repository.loginByLoginAndPassword("79995553344", "secret42")
        // Ends the block with Unit, so runBlocking returns Unit as a JUnit test method must.
        Unit
    }
}
