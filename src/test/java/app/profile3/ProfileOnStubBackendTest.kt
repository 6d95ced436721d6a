/*
 * Exercises the profile, recipient and content repositories over a Retrofit client built like the
 * app's, with Moshi adapters for the network enums and AuthErrorMapper. The client is pointed at
 * the stub backend through the stored API environment. The profile and recipient tests first sign
 * up for an access token and hand it to the repositories through a TokenManager whose only working
 * method is withToken. The profile test checks how a saved profile fills its missing fields and
 * that a deleted profile can no longer be fetched. The recipient test adds, renames and deletes
 * one recipient, and the content test needs no session.
 */
package app.profile3

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceApiImpl
import app.domain.profile.SaveProfileUseCase
import app.network.AuthErrorMapper
import app.recipient.RecipientApi
import app.recipient.RecipientRepository
import app.recipient.addRecipientRequest
import app.recipient.deleteRecipientRequest
import app.recipient.updateRecipientRequest
import app.storage.ApiEnvironmentProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import app.storage.ProfileInfoProvider
import auth.TokenManager
import com.squareup.moshi.Moshi
import content.ContentRepository
import dagger.internal.Provider
import environment.ApiEnvironmentRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.AuthApi
import petshop.network.api.ContentsApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.domain.profile.models.CardInfo
import ru.teldevex.petshop.domain.profile.models.ProfileInfo
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.petshop.network.models.type.ContentBlockType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend

/** the profile, recipient and content repositories through the app's Retrofit client on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileOnStubBackendTest {

    private val backend = StubBackend().start()
    /**
     * The added adapters cover the CodeConfirmationType, ContentBlockType and LegacyOrderType
     * values that appear in requests and responses.
     */
    private val moshi = Moshi.Builder().add(CodeConfirmationType.JsonAdapter()).add(ContentBlockType.JsonAdapter()).add(LegacyOrderType.JsonAdapter()).build()
    private val module = AutoOrderHintModule()
    /**
     * Shared by the API environment and the profile-info storable, both built on the same module.
     */
    private val prefs = ApplicationPrefsProvider(module, Provider { ApplicationProvider.getApplicationContext<Context>() }).get() as SharedPreferences

    @After
    fun stop() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun retrofit(): Retrofit {
        val environment = ApiEnvironmentRepository(ApiEnvironmentProvider(module, Provider { prefs }).get() as b_2<String, String, String>)
        environment.setApiEnvironment(backend.url)
        return Retrofit.Builder().baseUrl(environment.baseUrl("https://api-mobile.storefront.example/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    private fun signUp(retrofit: Retrofit): String = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        val device = DeviceApiImpl(auth).registerDevice(null, DeviceBody("Pixel 8", "15", "android", "1.0")).deviceId
        auth.sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 765-43-21"))
        // Registers a device, requests a code for the phone, then signs up with the same phone as
        // plain digits and the code read from the stub's last log line; only the access token is
        // returned.
        auth.signupWithCode(device, PhoneWithCodeBody("79997654321", backend.log.last().substringAfterLast(": "))).accessToken.value
    }

    /** The signed-in user's token, handed as the app's token manager hands it; nothing else is used here. */
    private fun tokens(token: String) = object : TokenManager {
        // Hands the fixed token to every block; every other member throws IllegalStateException
        // through error, so any call to one fails the test.
        override suspend fun <T> withToken(block: suspend (accessToken: String) -> T): T = block(token)
        override suspend fun getRefreshToken() = error("unused")
        override suspend fun getDeviceId() = error("unused")
        override suspend fun postDeviceInfoAuth() = error("unused")
        override suspend fun postDeviceInfo() = error("unused")
        override fun getDeviceFingerprint() = error("unused")
        override suspend fun saveRenewTokens(response: ru.teldevex.petshop.network.models.response.RenewTokenResponse) = error("unused")
        override suspend fun clearAll() = error("unused")
        override suspend fun getStoredDeviceId() = error("unused")
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun savedProfileKeepsTheCardMappedAndADeletedProfileIsGone(): Unit = runBlocking {
        val retrofit = retrofit()
        val token = signUp(retrofit)
        val api = retrofit.create(StockChecker::class.java)
        val storable = ProfileInfoProvider(module, Provider { prefs }).get() as b_2<String, String, String>
        val infoRepository = ProfileInfoRepository(storable, api, tokens(token), moshi)

        // Fetched from the server before saving; its phone, reduced to digits, must be the
        // signed-up number.
        val fetched = infoRepository.getProfileInfo()
        SaveProfileUseCase(infoRepository).saveProfile(ProfileInfo("Анна", null, null, null, CardInfo(null, null, 150, null)))
        val saved = infoRepository.getSavedProfile()!!
        // The null phone, bonuses and card number come back from the saved profile as "" and 0,
        // while the given savedUp of 150 is kept.
        assertEquals("", saved.phone)
        assertEquals(0, saved.cardInfo!!.bonuses)
        assertEquals("", saved.cardInfo!!.cardNumber)
        assertEquals(150, saved.cardInfo!!.savedUp)
        assertEquals("79997654321", fetched.phone.filter(Char::isDigit))

        // After deletion, fetching the profile with the same token must fail with a
        // ServerException.
        ProfileRepository(api, retrofit.create(OrdersApi::class.java), tokens(token)).deleteProfile()
        assertThrows(ServerException::class.java) { runBlocking { infoRepository.getProfileInfo() } }
    }

    @Test
    fun aRecipientAddedIsListedReplacedThenDeleted(): Unit = runBlocking {
        val retrofit = retrofit()
        val token = signUp(retrofit)
        val repository = RecipientRepository(retrofit.create(RecipientApi::class.java), tokens(token))
        val api = retrofit.create(StockChecker::class.java)

        // Each call passes the token explicitly as well as through the TokenManager; the listing
        // is filtered by the new id, so other recipients don't affect the check.
        val added = repository.addRecipientRequest(token, "Иван", "Петров", "+7 (916) 000-11-22", "ivan@example.org")
        assertEquals(listOf("Иван"), api.getProfileRecipients(token).filter { it.id == added.id }.map { it.firstName })
        // Renames the recipient to Пётр with an empty email; single() also checks that the id is
        // listed exactly once.
        repository.updateRecipientRequest(token, added.id, "Пётр", "Петров", "+7 (916) 000-11-22", "")
        assertEquals("Пётр", api.getProfileRecipients(token).single { it.id == added.id }.firstName)
        repository.deleteRecipientRequest(token, added.id)
        assertEquals(emptyList<Int>(), api.getProfileRecipients(token).filter { it.id == added.id }.map { it.id })
    }

    @Test
    fun contentBlocksComeForTheAskedBlocksOnlyAndAllWhenNoneAsked(): Unit = runBlocking {
        val repository = ContentRepository(retrofit().create(ContentsApi::class.java))

        // Asking for two block types must return blocks of exactly those types; with no types
        // asked, the stub returns 10 blocks for the city.
        val asked = repository.getContents(ContentBlockType.PRIVACY_POLICY.jsonValue, ContentBlockType.PAYMENT_INFO.jsonValue, cityId = 1)
        assertEquals(setOf(ContentBlockType.PRIVACY_POLICY, ContentBlockType.PAYMENT_INFO), asked.map { it.block }.toSet())
        assertEquals(10, repository.getContents(cityUuid = "city-0001").size)
    }
}
