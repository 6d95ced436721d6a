package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.teldevex.petshop.network.models.request.RefreshTokenBody
import ru.teldevex.petshop.network.models.response.RenewTokenResponse

/** Token renewal (app.token.TokenManagerImpl's token API): a refresh token buys a new token pair. */
interface ProductApi {
    @POST("/api/v5/mobile/auth/token/renew/")
    suspend fun renewToken(
        @Header("X-DEVICE-ID") device: String?,
        @Header("X-Fingerprint") fp: String,
        @Body renewToken: RefreshTokenBody
    ): RenewTokenResponse
}
