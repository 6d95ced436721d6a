package app.login7

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginRepositoryImpl
import app.device.DeviceApiImpl
import app.di.factories.PostPhoneForConfirmCodeUseCase
import app.di.inject.GetLocationInteractor
import app.location2.LocationRepositoryImpl
import app.network.AuthErrorMapper
import app.placemark.ContextStringProvider
import app.profile3.ProfileRepository
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import app.storage.CityInfoProvider
import app.storage.prefs.PreferenceObservables
import app.ui.sections.CodeType
import app.ui.sections.ConfirmationType
import auth.TokenManager
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import errors.ErrorType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.AuthApi
import petshop.network.api.CityApi
import petshop.network.api.ExpressAddressApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend

/** P17 job #37: phone -> code from the backend's log -> signed in, then the profile's city is synced to the app. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginOnStubBackendTest {

    private val backend = StubBackend().start()
    private val moshi = Moshi.Builder().add(CodeConfirmationType.JsonAdapter()).build()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val retrofit = Retrofit.Builder().baseUrl(backend.url)
        .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()

    /** Session double: the device id the backend gave, and the tokens the interactor saves. */
    private class Session(val device: String) : TokenManager {
        val saved = mutableListOf<RenewTokenResponse>()
        override suspend fun getDeviceId() = device
        override fun getDeviceFingerprint() = "fingerprint"
        override suspend fun saveRenewTokens(response: RenewTokenResponse) { saved += response }
        override suspend fun <T> withToken(block: suspend (accessToken: String) -> T) = block(saved.last().accessToken.value)
        override suspend fun postDeviceInfoAuth() = Unit
        override suspend fun postDeviceInfo() = Unit
        override suspend fun getRefreshToken() = saved.lastOrNull()?.refreshToken
        override suspend fun clearAll() = saved.clear()
        override suspend fun getStoredDeviceId() = device
    }

    @After
    fun stop() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun location(session: Session): LocationRepositoryImpl {
        val module = AutoOrderHintModule()
        val prefs = Provider { ApplicationPrefsProvider(module, Provider { context }).get() as SharedPreferences }
        return LocationRepositoryImpl(
            CityInfoProvider(module, prefs).get() as b_2<String, String, String>,
            PreferenceObservables.stringPref("EXPRESS_ADDRESS", prefs.get()) as b_2<String, String, String>,
            context, retrofit.create(CityApi::class.java), retrofit.create(ExpressAddressApi::class.java), moshi,
            ContextStringProvider(context), context.getSystemService(Context.LOCATION_SERVICE) as LocationManager, session,
        )
    }

    @Test
    fun aNewPhoneSignsUpWithTheLoggedCodeAndTakesTheProfileCity() = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        val session = Session(DeviceApiImpl(auth).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId)
        val repository = LoginRepositoryImpl(session, auth)
        val location = location(session)
        val profile = ProfileRepository(retrofit.create(StockChecker::class.java), retrofit.create(OrdersApi::class.java), session)
        val confirm = PostCodeConfirmationInteractor(repository, session, GetLocationInteractor(location, profile))
        val localCity = location.observeLocation().value.city

        val params = PostPhoneForConfirmCodeUseCase(repository)("79995550011")
        assertEquals(ConfirmationType.REGISTRATION, params.type)
        val code = backend.log.last().substringAfterLast(": ")
        val wrong = "%04d".format((code.toInt() + 1) % 10000)
        val refused = assertThrows(ServerException::class.java) {
            runBlocking { confirm("79995550011", wrong, params.type, CodeType.PHONE) }
        }
        assertEquals(ErrorType.INCORRECT_SMS_CODE, refused.exceptionType)
        assertTrue(session.saved.isEmpty())

        val changed = confirm("79995550011", code, params.type, CodeType.PHONE)
        assertEquals(1, session.saved.size)
        val profileCity = profile.loadLocation().city
        assertEquals(profileCity.id, location.loadCity()?.id)
        assertEquals(localCity.id != profileCity.id, changed)
        assertEquals(ConfirmationType.AUTH, PostPhoneForConfirmCodeUseCase(repository)("79995550011").type)
    }
}
