package app.di.inject

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceApiImpl
import app.domain.profile.IsRefreshTokenValidUseCase
import app.location2.LocationRepositoryImpl
import app.network.AuthErrorMapper
import app.placemark.ContextStringProvider
import app.profile3.ProfileRepository
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import app.storage.CityInfoProvider
import app.storage.prefs.PreferenceObservables
import auth.TokenManager
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend

/** P16 job #33 (keep or replace the city): the city use cases over the location and profile repositories on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CityChoiceOnStubBackendTest {

    private val backend = StubBackend().start()
    private val moshi = Moshi.Builder().add(CodeConfirmationType.JsonAdapter()).build()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val retrofit = Retrofit.Builder().baseUrl(backend.url)
        .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()

    /** Session double: signed in (tokens from a sign-up) or a guest (none). */
    private class Session(val tokens: RenewTokenResponse?) : TokenManager {
        override suspend fun <T> withToken(block: suspend (accessToken: String) -> T) = block(tokens!!.accessToken.value)
        override suspend fun getRefreshToken() = tokens?.refreshToken
        override suspend fun getDeviceId() = error("unused")
        override fun getDeviceFingerprint() = error("unused")
        override suspend fun saveRenewTokens(response: RenewTokenResponse) = error("unused")
        override suspend fun postDeviceInfoAuth() = error("unused")
        override suspend fun postDeviceInfo() = error("unused")
        override suspend fun clearAll() = error("unused")
        override suspend fun getStoredDeviceId() = error("unused")
    }

    @After
    fun stop() = backend.stop()

    private fun signUp(phone: String): RenewTokenResponse = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        val device = DeviceApiImpl(auth).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId
        auth.sendConfirmationCode(device, PhoneForCodeConfirmationBody(phone))
        auth.signupWithCode(device, PhoneWithCodeBody(phone, backend.log.last().substringAfterLast(": ")))
    }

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

    private fun profile(session: Session) =
        ProfileRepository(retrofit.create(StockChecker::class.java), retrofit.create(OrdersApi::class.java), session)

    @Test
    fun aSignedInUsersNewCityGoesToTheProfileAndTheAppAGuestsOnlyToTheApp() = runBlocking {
        val user = Session(signUp("79995550022"))
        val location = location(user)
        val kazan = location.findCity("Казань").single()
        UpdateProfileCityUseCase(profile(user), location, IsRefreshTokenValidUseCase(user))(kazan)
        assertEquals(kazan.id, profile(user).loadLocation().city.id)
        assertEquals(kazan.id, location.loadCity()?.id)

        val guest = Session(null)
        val perm = location.findCity("Пермь").single()
        UpdateProfileCityUseCase(profile(guest), location(guest), IsRefreshTokenValidUseCase(guest))(perm)
        assertEquals(perm.id, location(guest).loadCity()?.id)
    }

    @Test
    fun anExpressAddressTheServerRefusesFallsBackToTheProfileCity() = runBlocking {
        val user = Session(signUp("79995550033"))
        val location = location(user)
        val kazan = location.findCity("Казань").single()
        UpdateProfileCityUseCase(profile(user), location, IsRefreshTokenValidUseCase(user))(kazan)
        location.saveCityInfo(location.findCity("Пермь").single())

        assertFalse(PostExpressAddressUseCase(location, profile(user))(424242))
        assertEquals(kazan.id, location.loadCity()?.id)
        val synced = GetLocationInteractor(location, profile(user)).synchronize()
        assertEquals(kazan.id, synced.city.id)
    }
}
