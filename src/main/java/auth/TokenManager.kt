package auth

import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.TokenResponse

/**
 * The session: tokens, device registration and fingerprint (implemented by app.token.TokenManagerImpl).
 * withToken runs a request with a valid access token, renewing it first when needed.
 */
interface TokenManager {
    suspend fun getRefreshToken(): TokenResponse?
    suspend fun getDeviceId(): String
    suspend fun postDeviceInfoAuth()
    suspend fun <T> withToken(block: suspend (accessToken: String) -> T): T
    suspend fun <T> execute(block: suspend (accessToken: String) -> T): T = withToken(block)
    suspend fun postDeviceInfo()
    fun getDeviceFingerprint(): String
    suspend fun saveRenewTokens(response: RenewTokenResponse)
    suspend fun clearAll()
    suspend fun getStoredDeviceId(): String?
}
