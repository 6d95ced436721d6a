/*
 * Uses a local HttpServer to check two things: that the API environment stored in preferences is
 * read back by a freshly built ApiEnvironmentRepository and becomes the Retrofit base URL, and how
 * AuthErrorMapper turns error responses into exceptions. Each request the server gets is logged in
 * received with its method, path, device and fingerprint headers, and body. The server replies
 * with whatever answer holds at that moment. Each environment() call builds a new repository over
 * the same preferences, so a URL set through one repository is seen by the next.
 */
package app.network

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.storage.ApiEnvironmentProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import dagger.internal.Provider
import environment.ApiEnvironmentRepository
import errors.ErrorType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import petshop.network.api.ProductApi
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.RefreshTokenBody
import ru.teldevex.roboswag.core.observables.storable.b_2
import java.net.InetSocketAddress

/**
 * The API_ENVIRONMENT preference decides where the API clients send their requests; the server's error answers come
 * back as ServerExceptions of the app's error types.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiEnvironmentAndServerErrorsTest {

    private val moshi = Moshi.Builder().build()
    /**
     * Status code and body of the next response; tests reassign it before each call.
     */
    private var answer: Pair<Int, String> = 200 to ""
    private val received = mutableListOf<String>()
    /**
     * Bound to port 0 so the system picks a free port, which stubUrl then reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received += "${exchange.requestMethod} ${exchange.requestURI.path} device=${exchange.requestHeaders.getFirst("X-DEVICE-ID")} " +
                "fp=${exchange.requestHeaders.getFirst("X-Fingerprint")} ${exchange.requestBody.readBytes().decodeToString()}"
            val bytes = answer.second.toByteArray()
            exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val stubUrl = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    /**
     * The cast to b_2's type arguments can't be checked at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun environment(): ApiEnvironmentRepository {
        val module = AutoOrderHintModule()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = ApplicationPrefsProvider(module, Provider { context }).get() as SharedPreferences
        return ApiEnvironmentRepository(ApiEnvironmentProvider(module, Provider { prefs }).get() as b_2<String, String, String>)
    }

    /**
     * Reads the base URL when the Retrofit instance is built, so setApiEnvironment must be called
     * before tokenApi().
     */
    private fun tokenApi(): ProductApi = Retrofit.Builder()
        .baseUrl(environment().baseUrl(DEFAULT_URL))
        .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(ProductApi::class.java)

    @Test
    fun theChosenEnvironmentIsKeptAndRequestsGoThere() {
        assertEquals(DEFAULT_URL, environment().baseUrl(DEFAULT_URL))
        environment().setApiEnvironment(stubUrl)
        assertEquals(stubUrl, environment().baseUrl(DEFAULT_URL))

        answer = 200 to """{"accessToken":{"name":"access","value":"a2","expiration":"2030-01-01T00:00:00+03:00"},""" +
            """"refreshToken":{"name":"refresh","value":"r2","expiration":"2030-02-01T00:00:00+03:00"}}"""
        val tokens = runBlocking { tokenApi().renewToken("device-1", "fp-1", RefreshTokenBody("r1")) }

        assertEquals("a2", tokens.accessToken.value)
        // Exactly one request reached the stub: a POST whose headers carry the device id and
        // fingerprint passed to renewToken, with the refresh token serialized by Moshi as its
        // body.
        assertEquals(listOf("""POST /api/v5/mobile/auth/token/renew/ device=device-1 fp=fp-1 {"refreshToken":"r1"}"""), received)

        // Clearing the stored environment with null makes baseUrl fall back to the default passed
        // to it.
        environment().setApiEnvironment(null)
        assertEquals(DEFAULT_URL, environment().baseUrl(DEFAULT_URL))
    }

    @Test
    fun anAnswerWithoutAnErrorCodeIsAGeneralErrorAndAnUnknownCodeIsLeftToRetrofit() {
        environment().setApiEnvironment(stubUrl)
        val api = tokenApi()
        fun renew() = runBlocking { api.renewToken(null, "fp", RefreshTokenBody("r1")) }

        answer = 502 to "Bad gateway"
        // A body that isn't the JSON error form still yields a ServerException of GENERAL_ERROR,
        // carrying the HTTP status 502 and null as its third value.
        assertEquals(ServerException(ErrorType.GENERAL_ERROR, 502, null), assertThrows(ServerException::class.java) { renew() })

        answer = 409 to """{"errorCode":"not_in_the_table","errorMessage":"?"}"""
        // The mapper passes an errorCode it doesn't know through unchanged, so Retrofit raises its
        // own HttpException carrying 409.
        assertEquals(409, assertThrows(HttpException::class.java) { renew() }.code())
    }

    private companion object {
        const val DEFAULT_URL = "https://api-mobile.storefront.example/"
    }
}
