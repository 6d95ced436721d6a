/*
 * Builds LocationRepositoryImpl by hand from the app's pieces, with Retrofit clients on a stub
 * backend, and tests city search, popular cities, city persistence and express addresses. Every
 * repository() call makes a new repository over the same shared preferences, so a value one
 * instance saves is visible to the next, which the persistence test relies on. Requests go through
 * AuthErrorMapper, and a refused express address surfaces as a ServerException carrying a typed
 * error. The token manager only supplies a fixed access token.
 */
package app.location2

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.di.inject.DeleteExpressAddressUseCase
import app.di.inject.GetPopularCitiesUseCase
import app.di.inject.SearchCitiesUseCase
import app.network.AuthErrorMapper
import app.placemark.ContextStringProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import app.storage.CityInfoProvider
import app.storage.prefs.PreferenceObservables
import auth.TokenManager
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import errors.ErrorType
import kotlinx.coroutines.runBlocking
import location.CitySelection
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.CityApi
import petshop.network.api.ExpressAddressApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend

/** The city/location repository and its use cases through the app's Retrofit clients against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryOnStubBackendTest {

    private val backend = StubBackend().start()
    private val moshi = Moshi.Builder().build()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = backend.stop()

    /**
     * The casts of the preference providers to b_2 are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun repository(): LocationRepositoryImpl {
        val module = AutoOrderHintModule()
        // A Provider, so the preferences are built from the app's prefs module each time get is
        // called.
        val prefs = Provider { ApplicationPrefsProvider(module, Provider { context }).get() as SharedPreferences }
        val retrofit = Retrofit.Builder().baseUrl(backend.url)
            .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val token = object : TokenManager {
            override suspend fun <T> withToken(block: suspend (accessToken: String) -> T): T = block("p16-user")
            override suspend fun getRefreshToken() = TODO()
            override suspend fun getDeviceId() = TODO()
            override suspend fun postDeviceInfoAuth() = TODO()
            override suspend fun postDeviceInfo() = TODO()
            override fun getDeviceFingerprint() = TODO()
            override suspend fun saveRenewTokens(response: ru.teldevex.petshop.network.models.response.RenewTokenResponse) = TODO()
            override suspend fun clearAll() = TODO()
            override suspend fun getStoredDeviceId() = TODO()
        }
        // The city store and the express-address store both sit on those preferences, which is
        // what lets a later instance read what an earlier one saved.
        return LocationRepositoryImpl(
            CityInfoProvider(module, prefs).get() as b_2<String, String, String>,
            PreferenceObservables.stringPref("EXPRESS_ADDRESS", prefs.get()) as b_2<String, String, String>,
            context, retrofit.create(CityApi::class.java), retrofit.create(ExpressAddressApi::class.java), moshi,
            ContextStringProvider(context), context.getSystemService(Context.LOCATION_SERVICE) as LocationManager, token,
        )
    }

    @Test
    fun citiesAreFoundByNameAndThePopularOnesListed() = runBlocking {
        val repository = repository()
        // The lower-case, partial name must match exactly one city's short name.
        assertEquals(listOf("Казань"), SearchCitiesUseCase(repository)("казан").map { it.shortName })
        // The popular list must come back with exactly these ids, in this order.
        assertEquals(listOf(1, 2, 3, 4, 5, 8), GetPopularCitiesUseCase(repository)().map { it.id })
    }

    @Test
    fun theFallbackCityIsReplacedByTheChosenOneAndKeptForTheNextStart() = runBlocking {
        val first = repository()
        // With nothing saved, the location falls back to a default city, while loadCity still
        // reports none.
        assertEquals("Москва", first.observeLocation().value.cityOrDefault.shortName)
        assertNull(first.loadCity())
        val kazan = first.findCity("Казань").single()
        first.saveCityInfo(kazan)
        // A fresh repository reads the saved city back, as the app would on its next start.
        assertEquals(kazan, repository().observeLocation().value.cityOrDefault)
        val perm = first.findCity("Пермь").single()
        // A selection of a city with no express address, passed to updateCart, also stores that
        // city.
        first.updateCart(CitySelection(perm, null))
        assertEquals(perm, repository().loadCity())
    }

    @Test
    fun anExpressAddressTheServerDoesNotKnowIsRefusedAndDroppingItKeepsTheServerCity() = runBlocking {
        val repository = repository()
        // The repository itself throws for the unknown address, and the error type is checked on
        // the caught exception.
        val refused = assertThrows(ServerException::class.java) { runBlocking { repository.postExpressAddress(424242) } }
        assertEquals(ErrorType.ADDRESS_EXPRESS_NOT_FOUND, refused.exceptionType)
        // Dropping the express address returns the resulting selection: no address, and the
        // server's city, which is also stored locally.
        val selection = DeleteExpressAddressUseCase(repository)()
        assertNull(selection.expressAddress)
        assertEquals(selection.city, repository.loadCity())
        // The city must carry a positive id.
        assertTrue(selection.city!!.id > 0)
    }
}
